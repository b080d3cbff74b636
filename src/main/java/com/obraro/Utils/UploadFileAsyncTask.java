/*
 * Background task that uploads one file as a multipart form POST with OkHttp and reports the reply
 * body through a BackgroundResult on the UI thread. api.postFile creates the URL with the key,
 * address and file, and then starts this task.
 */
package com.obraro.Utils;

import android.os.AsyncTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileAsyncTask extends AsyncTask<URL, String, resultData> {

    BackgroundResult br;
    public UploadFileAsyncTask(BackgroundResult br){
        this.br=br;
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData rd = new resultData();

        // A new client is built for every task.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient().newBuilder()
                .build();

        try {
            rd.setKey(urls[0].getKey());

            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file",urls[0].getFile().getName(),RequestBody.create(urls[0].getFile(),MediaType.parse("image/*")))
                    .build();
            Request request = new Request.Builder()
                    .url(urls[0].getUrl())
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            // The body is read whatever the status code, so an error reply also lands in data; on
            // any exception data stays unset and only the key is returned.
            rd.setData(response.body().string());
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
