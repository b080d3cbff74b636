package com.obraro.NetworkModel;

/**
 * The answer to an upload: the member id and the name the file is served under.
 */
public class UploadFileResponseModel {
    private String userid;
    private String photoname;

    public String getUserid() {
        return userid;
    }

    public String getPhotoname() {
        return photoname;
    }
}
