/*
 * A read-only Gson model with no setters; ints missing from the answer read as 0 and strings as
 * null, so a missing status matches none of the listed cases.
 */
package com.elmera.commons.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The relay's answer to a new user: its global id and cloud API key, and a status: 1 when the email
 * must be verified (with the query token to poll), 2 when the user may go on, 3 when the email
 * belongs to an existing account.
 */
public class CreateUserResponse {
    @SerializedName(value = "userId") private int userId;
    @SerializedName(value = "cloudApiKey") private String cloudApiKey;
    @SerializedName(value = "status") private int status;
    @SerializedName(value = "queryToken") private String queryToken;

    public int getUserId() {
        return userId;
    }

    public String getCloudApiKey() {
        return cloudApiKey;
    }

    public int getStatus() {
        return status;
    }

    public String getQueryToken() {
        return queryToken;
    }
}
