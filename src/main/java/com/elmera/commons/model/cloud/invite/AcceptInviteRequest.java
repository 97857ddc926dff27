/*
 * Request body carrying an invite token and a name, both set once through the constructor and
 * serialized under "token" and "name".
 */
package com.elmera.commons.model.cloud.invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptInviteRequest {
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("name")
    private String name;

    public AcceptInviteRequest(String token, String name) {
        this.token = token;
        this.name = name;
    }
}
