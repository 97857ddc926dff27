/*
 * A read-only Gson model of the device's user list, together with whether another user may be
 * created.
 */
package com.elmera.commons.model.users;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetUserResponse {

    @SerializedName("users")
    private ArrayList<User> users;

    @SerializedName("new_user_allowed")
    private boolean newUserAllowed;

    public ArrayList<User> getUsers() {
        return users;
    }

    public boolean isNewUserAllowed() {
        return newUserAllowed;
    }
}
