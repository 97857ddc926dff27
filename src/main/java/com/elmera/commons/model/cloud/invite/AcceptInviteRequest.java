package com.elmera.commons.model.cloud.invite;

import kh.a_2;
import kh.c_2;

/**
 * The two-argument constructor is the only way to set the token and name.
 */
public class AcceptInviteRequest {
    @a_2
    @c_2("token")
    private String token;

    @a_2
    @c_2("name")
    private String name;

    public AcceptInviteRequest(String token, String name) {
        this.token = token;
        this.name = name;
    }
}
