/*
 * Sends one HTTP request described by a RequestPackage and returns the body as a string, or null
 * on any failure. MyAsyncTask calls downloadUrl from a background thread. For POST it first stores
 * the JSON body in the static jsonObject field, which downloadUrl then reads, so that field is
 * state shared across calls. readStream collects the response bytes into a string.
 */
package com.obraro.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class HttpHelper {

    /**
     * Body for the next POST; it must be set before downloadUrl runs, and a null value makes the
     * length check throw, which the catch turns into a null result.
     */
    public static JSONObject jsonObject;

    public static String downloadUrl(RequestPackage rp) throws Exception {

        String response = "";
        HttpURLConnection httpConn=null;
        OutputStreamWriter out;

        String endPoint = rp.getEndPoint();
        String encodedParam = rp.getEncodedParams();

        if(rp.getRequestMethod().equals("GET")&& encodedParam.length()> 0)
        {
            //If there are params, add them at the end in the format - ?p1=val1&p2=val2
            endPoint = String.format("%s?%s", endPoint, encodedParam);
        }

        InputStream inputStream = null;

        try {
            java.net.URL endPointUrl = new java.net.URL(endPoint);
            httpConn = (HttpURLConnection) endPointUrl.openConnection();

            // A timeout surfaces as an exception, which the catch below turns into a null return.
            httpConn.setReadTimeout(20000 /* milliseconds */);
            httpConn.setConnectTimeout(15000 /* milliseconds */);
            httpConn.setDoInput(true);
            httpConn.setRequestProperty("Content-Type", "application/json");
            httpConn.setRequestProperty("Accept", "application/json");

            httpConn.setRequestMethod(rp.getRequestMethod());
            if(rp.getRequestMethod().equals("POST"))
            {
                httpConn.setDoOutput(true);
                // An empty object sends no body at all, though the request is still sent as a
                // POST.
                if (jsonObject.length() > 0)
                {
                    out = new OutputStreamWriter(httpConn.getOutputStream());
                    out.write(String.valueOf(jsonObject));
                    out.flush();
                    out.close();
                }
            }
            httpConn.connect();

            //get response code
            int responseCode = httpConn.getResponseCode();
            // Only 200 counts as success; for example, a 201 or 204 reply throws here and the
            // method returns null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
                response = readStream(inputStream);
            }else{
                throw new Exception("Error: Got response Code : "+responseCode);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // This also runs after the null return; a failing close propagates because the method
            // declares throws Exception.
            if (inputStream != null) inputStream.close();
        }
        return response;
    }

    private static String readStream(InputStream is) throws Exception
    {
        byte[] b = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        String outString = "";
        BufferedOutputStream bos = null;
        try{
            bos = new BufferedOutputStream(baos);
            int bytesRead = 0;

            while((bytesRead = is.read(b)) > 0){
                bos.write(b, 0, bytesRead);
            }
            bos.flush();
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            outString = baos.toString();

        }catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }finally{
            if(bos!=null){
                bos.close();
            }
        }
        return outString;
    }
}
