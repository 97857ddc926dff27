/*
 * Request body that asks for an access token, carrying the user name, whether the user is new, the
 * device serial, client make and model, and language, each under its own JSON key. Instances come
 * only from Builder: newBuilder gives an empty builder, the chained setters fill it, and build
 * copies every field into a new request. The request's fields do not change after construction,
 * and the same builder can build further requests.
 */
package com.elmera.commons.model.requestaccess;

import com.google.gson.annotations.SerializedName;

public class AccessTokenRequest {

    @SerializedName("userName")
    private String userName;

    @SerializedName("isNewUser")
    private boolean newUser;

    @SerializedName("serial")
    private String serialNumber;

    @SerializedName("clientMake")
    private String clientManufacturer;

    @SerializedName("clientModel")
    private String clientModel;

    @SerializedName("lang")
    private String language;

    private AccessTokenRequest(Builder builder) {
        userName = builder.userName;
        newUser = builder.newUser;
        serialNumber = builder.serialNumber;
        clientManufacturer = builder.clientManufacturer;
        clientModel = builder.clientModel;
        language = builder.language;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and any number of times, and the last value wins; fields
     * never set reach the request as null or false.
     */
    public static class Builder {

        String userName;
        boolean newUser;
        String serialNumber;
        String clientManufacturer;
        String clientModel;
        String language;

        public AccessTokenRequest build() {
            return new AccessTokenRequest(this);
        }

        private Builder() {}

        public Builder setClientManufacturer(String clientManufacturer) {
            this.clientManufacturer = clientManufacturer;
            return this;
        }

        public Builder setClientModel(String clientModel) {
            this.clientModel = clientModel;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setNewUser(boolean newUser) {
            this.newUser = newUser;
            return this;
        }

        public Builder setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }
    }
}
