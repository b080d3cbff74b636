/*
 * Background task that runs one JSON request through HttpHelper and hands the resultData to a
 * BackgroundResult on the UI thread. api.fetchData and api.postData start it with a URL that
 * carries the key, address and method, plus a JSON body for POST.
 */
package com.obraro.Utils;

import android.os.AsyncTask;

public class MyAsyncTask extends AsyncTask<URL, String, resultData> {

    BackgroundResult br;
    public MyAsyncTask(BackgroundResult br){
        this.br=br;
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData rd = new resultData();

        try {
            // The key is set first so the callback can tell requests apart even when the request
            // fails and data is null or unset.
            rd.setKey(urls[0].getKey());
            // Any method other than POST is sent as a GET request.
            if(!urls[0].getMethod().equals("POST")){
                //GET Request
                RequestPackage rp=new RequestPackage();
                rp.setRequestMethod(urls[0].getMethod());
                rp.setEndPoint(urls[0].getUrl());
                rd.setData(HttpHelper.downloadUrl(rp));
            }else{
                //POST Request
                RequestPackage rp=new RequestPackage();
                rp.setRequestMethod(urls[0].getMethod());
                rp.setEndPoint(urls[0].getUrl());
                // This static field is shared with every other call, so it is assigned just before
                // downloadUrl reads it.
                HttpHelper.jsonObject=urls[0].getJsonObject();
                rd.setData(HttpHelper.downloadUrl(rp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rd;
    }

    @Override
    protected void onPostExecute(resultData rd) {
        super.onPostExecute(rd);
        br.result(rd);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
}
