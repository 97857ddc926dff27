package com.elmera.commons.model.users;

import com.google.gson.annotations.SerializedName;

/**
 * A user account on the device, as listed for the user picker.
 */
public class User {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
