package com.obraro.NetworkModel;

/**
 * The server's answer to a change: Column1 or Msg carries the outcome code.
 */
public class InsertResponseModel {
    private String Column1;
    private String Msg;

    public String getColumn1() {
        return Column1;
    }

    public String getMsg() {
        return Msg;
    }
}
