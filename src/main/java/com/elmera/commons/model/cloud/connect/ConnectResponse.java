/*
 * Holds the result of a connect call as filled from JSON by Gson: an exists flag, an owner, a
 * version, a service type, a token, an invited flag and a sentTo value, read back through getters.
 */
package com.elmera.commons.model.cloud.connect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field carries the Expose marker as well as its JSON key.
 */
public class ConnectResponse {
    /**
     * The boolean and int fields fall back to false and 0 when their key is absent, so isExists()
     * returning false cannot tell a missing key from an explicit false.
     */
    @Expose
    @SerializedName("exists")
    private boolean exists;

    @Expose
    @SerializedName("owner")
    private String owner;

    @Expose
    @SerializedName("version")
    private int version;

    @Expose
    @SerializedName("serviceType")
    private String serviceType;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("invited")
    private boolean invited;

    @Expose
    @SerializedName("sentTo")
    private String sentTo;

    public boolean isExists() {
        return exists;
    }

    public String getOwner() {
        return owner;
    }

    public int getVersion() {
        return version;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getToken() {
        return token;
    }

    public boolean isInvited() {
        return invited;
    }
}
