/*
 * Request body naming, under the key userId, the user to share all contents with.
 */
package com.elmera.commons.model.sharecontents;

import com.google.gson.annotations.SerializedName;

public class ShareAllContentsRequest {

    @SerializedName("userId")
    private int userId;

    public ShareAllContentsRequest(int userId) {
        this.userId = userId;
    }
}
