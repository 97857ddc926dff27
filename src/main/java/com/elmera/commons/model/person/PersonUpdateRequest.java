/*
 * Request body for updating a person: a new name, face ids to accept or reject, and the content id
 * of the profile photo, each under its own JSON key. Each field stays null until its setter runs,
 * so callers set only the parts they want to change.
 */
package com.elmera.commons.model.person;

import app.util2.CollectionUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonUpdateRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("acceptFaceIds")
    private List<Integer> acceptFaceIds;

    @SerializedName("rejectFaceIds")
    private List<Integer> rejectFaceIds;

    @SerializedName("profilePhotoContentId")
    private Integer profilePhotoContentId;

    /**
     * Builds a log-friendly string in which each face id list is joined with commas instead of
     * printed through List.toString.
     */
    @Override
    public String toString() {
        return "PersonUpdateRequest{"
                + "name=" + name
                + ", acceptFaceIds=" + CollectionUtils.join(",", acceptFaceIds)
                + ", rejectFaceIds=" + CollectionUtils.join(",", rejectFaceIds)
                + ", profilePhotoContentId=" + profilePhotoContentId
                + '}';
    }

    public void setAcceptFaceIds(List<Integer> acceptFaceIds) {
        this.acceptFaceIds = acceptFaceIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePhotoContentId(Integer profilePhotoContentId) {
        this.profilePhotoContentId = profilePhotoContentId;
    }

    public void setRejectFaceIds(List<Integer> rejectFaceIds) {
        this.rejectFaceIds = rejectFaceIds;
    }
}
