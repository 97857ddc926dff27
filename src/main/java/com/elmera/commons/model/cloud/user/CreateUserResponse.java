/*
 * Response read by Gson holding a token and a sentTo value; each getter returns null when its key
 * was missing from the JSON.
 */
package com.elmera.commons.model.cloud.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserResponse {
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("sentTo")
    private String sentTo;

    public String getToken() {
        return token;
    }

    public String getSentTo() {
        return sentTo;
    }
}
