/*
 * Request body that sends a remote-access status as the int key status.
 */
package com.elmera.commons.model.settings;

import com.google.gson.annotations.SerializedName;

public class RemoteAccessRequest {

    @SerializedName("status")
    public int status;

    public RemoteAccessRequest(int status) {
        this.status = status;
    }
}
