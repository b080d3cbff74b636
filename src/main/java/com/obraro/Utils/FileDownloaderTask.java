/*
 * Background task that downloads an address into a file inside a sanvi folder under external
 * storage and reports the outcome. api.downloadFile builds the URL and starts it. doInBackground
 * records the key, prepares the folder and file, and calls FileDownloader. onPostExecute then
 * passes the resultData to the BackgroundResult on the UI thread.
 */
package com.obraro.Utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileDownloaderTask extends AsyncTask<URL, String, resultData> {

    BackgroundResult br;
    public FileDownloaderTask(BackgroundResult br){
        this.br=br;
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData rd = new resultData();

        String file_url = urls[0].getUrl();
        // The anyString value is the file name to create inside the folder.
        String f =  urls[0].getAnyString();

        rd.setKey(urls[0].getKey());
        try {

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "sanvi");
            // The result of mkdir is ignored, so a folder that already exists is fine.
            folder.mkdir();

            File file = new File(folder, f);

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            File ff=FileDownloader.downloadFile(file_url ,file);

            // Holds null when the download failed, because FileDownloader returns null instead of
            // throwing.
            rd.setFile(ff);

        } catch (Exception e) {
            e.printStackTrace();
            rd.setData(e.getMessage());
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
