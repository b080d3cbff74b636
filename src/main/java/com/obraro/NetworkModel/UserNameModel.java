package com.obraro.NetworkModel;

/**
 * The display name of a member id.
 */
public class UserNameModel {
    private String UserName;

    public String getUserName() {
        return UserName;
    }
}
