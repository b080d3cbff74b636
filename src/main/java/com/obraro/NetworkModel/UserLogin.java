package com.obraro.NetworkModel;

/**
 * The signed-in member: username is the member id, username2 the display name.
 */
public class UserLogin {
    private String username;
    private String username2;

    public String getUsername() {
        return username;
    }

    public String getUsername2() {
        return username2;
    }
}
