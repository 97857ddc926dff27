/*
 * Request body for editing content ids, location, tags and capture time through plain setters.
 */
package com.elmera.commons.model.content;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateContentRequest {
    @SerializedName("cids")
    private List<Integer> contentIds = new ArrayList<>();

    /**
     * locationId and takenAt are primitives, so Gson always writes them, as 0 when their setters
     * are never called; tags start null and contentIds start as an empty list.
     */
    @SerializedName("location_id")
    private int locationId;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("taken_at")
    private int takenAt;

    public void setContentIds(List<Integer> contentIds) {
        this.contentIds = contentIds;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTakenAt(int takenAt) {
        this.takenAt = takenAt;
    }
}
