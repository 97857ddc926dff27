package com.elmera.commons.model.cloud.connect;

import kh.a_2;
import kh.c_2;

/**
 * Every field carries the a_2 marker as well as its JSON key.
 */
public class ConnectResponse {
    @a_2
    @c_2("exists")
    private boolean exists;

    @a_2
    @c_2("owner")
    private String owner;

    @a_2
    @c_2("version")
    private int version;

    @a_2
    @c_2("serviceType")
    private String serviceType;

    @a_2
    @c_2("token")
    private String token;

    @a_2
    @c_2("invited")
    private boolean invited;

    /**
     * sentTo is read during parsing but has no getter here.
     */
    @a_2
    @c_2("sentTo")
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
