package com.obraro.Utils;

import java.io.File;

/**
 * What a background task hands back: the request's key and the response body, or the file it
 * downloaded.
 */
public class resultData {
    private String key;
    private String data;
    private File file;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
