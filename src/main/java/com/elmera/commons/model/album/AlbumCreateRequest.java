/*
 * Request body for creating an album, built with chained setters that each return the same
 * instance, so calls can be strung together before serializing.
 */
package com.elmera.commons.model.album;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AlbumCreateRequest {
    @SerializedName("cids")
    private List<Integer> cids = new ArrayList<>();

    @SerializedName("name")
    private String name = null;

    /**
     * Unset fields keep their defaults: an empty cids list, a null name, and folder id 0, which as
     * a primitive is always written.
     */
    @SerializedName("folder_id")
    private int folderId = 0;

    public AlbumCreateRequest setCids(List<Integer> cids) {
        this.cids = cids;
        return this;
    }

    public AlbumCreateRequest setName(String name) {
        this.name = name;
        return this;
    }

    public AlbumCreateRequest setFolderId(int folderId) {
        this.folderId = folderId;
        return this;
    }
}
