package com.elmera.commons.model.cloud.user;

import kh.a_2;
import kh.c_2;

/**
 * Response holding a token and the address a message was sent to.
 */
public class CreateUserResponse {
    @a_2
    @c_2("token")
    private String token;

    @a_2
    @c_2("sentTo")
    private String sentTo;

    public String getToken() {
        return token;
    }

    public String getSentTo() {
        return sentTo;
    }
}
