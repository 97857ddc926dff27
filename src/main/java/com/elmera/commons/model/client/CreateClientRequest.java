/*
 * Request body whose plain setters fill email, name, user id, new user name, signature and
 * signature time, serialized by Gson under the keys shown.
 */
package com.elmera.commons.model.client;

import com.google.gson.annotations.SerializedName;

public class CreateClientRequest {
    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    /**
     * Boxed Integer, so it can be left null; with a default Gson a null value is left out of the
     * JSON.
     */
    @SerializedName("userId")
    private Integer userId;

    @SerializedName("newUserName")
    private String newUserName;

    @SerializedName("signature")
    private String signature;

    /**
     * Primitive, so it is always written, as 0 if setSignatureTime is never called.
     */
    @SerializedName("signatureTime")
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
