package com.obraro.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in member, kept in SharedPreferences: name is the member id, username the display
 * name, and profileImage the file name of the profile photo on the server.
 */
public class User {
    private final SharedPreferences preferences;

    public User(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public void setName(String name) {
        preferences.edit().putString("name", name).apply();
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public void setUsername(String username) {
        preferences.edit().putString("username", username).apply();
    }

    public String getProfileImage() {
        return preferences.getString("profileImage", "");
    }

    public void setProfileImage(String profileImage) {
        preferences.edit().putString("profileImage", profileImage).apply();
    }
}
