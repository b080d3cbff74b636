package com.obraro.Utils;

import org.json.JSONObject;

import java.io.File;

/**
 * One request for the background tasks: its key, address and method, and the JSON body, file or
 * file name that goes with it.
 */
public class URL {
    private String key;
    private String url;
    private String method;
    private JSONObject jsonObject;
    private File file;
    private String anyString;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getAnyString() {
        return anyString;
    }

    public void setAnyString(String anyString) {
        this.anyString = anyString;
    }
}
