package com.elmera.commons.model.content;

import java.util.ArrayList;
import java.util.List;

import kh.c_2;

/**
 * Only contentIds has a non-null default. Tags left unset stay null, and the int fields default to
 * 0.
 */
public class UpdateContentRequest {
    @c_2("cids")
    private List<Integer> contentIds = new ArrayList<>();

    @c_2("location_id")
    private int locationId;

    @c_2("tags")
    private List<String> tags;

    @c_2("taken_at")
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
