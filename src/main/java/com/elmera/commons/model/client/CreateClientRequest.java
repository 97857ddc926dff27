package com.elmera.commons.model.client;

import kh.c_2;

/**
 * Request body for creating a client; every field is written only through its setter.
 */
public class CreateClientRequest {
    @c_2("email")
    private String email;

    @c_2("name")
    private String name;

    /**
     * Boxed so that an unset userId stays null instead of becoming 0.
     */
    @c_2("userId")
    private Integer userId;

    @c_2("newUserName")
    private String newUserName;

    @c_2("signature")
    private String signature;

    /**
     * Primitive int, so an unset time is 0 rather than absent.
     */
    @c_2("signatureTime")
    private int signatureTime;


    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureTime(int signatureTime) {
        this.signatureTime = signatureTime;
    }
}
