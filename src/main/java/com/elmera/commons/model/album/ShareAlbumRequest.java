/*
 * Request body listing album ids under "aids" and user ids under "uids"; both start as empty
 * lists, so an unset side is sent as an empty array.
 */
package com.elmera.commons.model.album;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShareAlbumRequest {
    @SerializedName("aids")
    private List<Integer> albumIds = new ArrayList<>();

    @SerializedName("uids")
    private List<Integer> userIds = new ArrayList<>();

    public void setAlbumIds(List<Integer> albumIds) {
        this.albumIds = albumIds;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }
}
