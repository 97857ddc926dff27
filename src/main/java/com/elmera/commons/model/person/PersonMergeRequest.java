/*
 * Request body for a merge, sent as two integer lists under fids and pids; the setters keep the
 * caller's list references rather than copies.
 */
package com.elmera.commons.model.person;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonMergeRequest {

    @SerializedName("fids")
    private List<Integer> faceIds;

    @SerializedName("pids")
    private List<Integer> personIds;

    public void setFaceIds(List<Integer> faceIds) {
        this.faceIds = faceIds;
    }

    public void setPersonIds(List<Integer> personIds) {
        this.personIds = personIds;
    }

}
