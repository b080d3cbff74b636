/*
 * Entry points that start each network operation. Each one builds a URL holding the caller's key,
 * BASE_URL plus a slash plus the endpoint, and a method. It then shows a non-cancelable loader,
 * starts the matching task and returns the dialog at once. The result arrives later through the
 * BackgroundResult, and the key identifies which call it answers.
 */
package com.obraro.Utils;

import android.app.Dialog;
import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public class api {

    public static Dialog fetchData(Context c,String key,String endPoint,BackgroundResult br){
        Dialog d;
        URL url=new URL();
        url.setKey(key);
        // For example, endPoint users/5 becomes BASE_URL.BASE_URL followed by /users/5; an
        // endPoint that starts with a slash gives a double slash.
        url.setUrl(BASE_URL.BASE_URL+"/"+endPoint);
        url.setMethod("GET");
        d=LoadingDialog.ShowDialog(c,false,null);
        new MyAsyncTask(br).execute(url);
        return d;
    }

    public static Dialog postData(Context c, String key, String endPoint, JSONObject o, BackgroundResult br)
    {

        Dialog d;
        URL url=new URL();
        url.setKey(key);
        url.setUrl(BASE_URL.BASE_URL+"/"+endPoint);
        url.setMethod("POST");
        url.setJsonObject(o);
        d=LoadingDialog.ShowDialog(c,false,null);
        new MyAsyncTask(br).execute(url);
        return d;
    }

    public static Dialog postFile(Context c, String key, String endPoint, File f, BackgroundResult br)
    {

        Dialog d;
        URL url=new URL();
        url.setKey(key);
        url.setUrl(BASE_URL.BASE_URL+"/"+endPoint);
        url.setMethod("POST");
        url.setFile(f);
        d=LoadingDialog.ShowDialog(c,false,null);
        new UploadFileAsyncTask(br).execute(url);
        return d;
    }

    public static Dialog downloadFile(Context c, String key, String endPoint, String f, BackgroundResult br){

        Dialog d;
        URL url=new URL();
        url.setKey(key);
        url.setUrl(BASE_URL.BASE_URL+"/"+endPoint);
        // FileDownloaderTask never reads the method, so the download goes out as
        // HttpURLConnection's default GET.
        url.setMethod("POST");
        url.setAnyString(f);
        d=LoadingDialog.ShowDialog(c,false,null);
        new FileDownloaderTask(br).execute(url);
        return d;

    }


}
