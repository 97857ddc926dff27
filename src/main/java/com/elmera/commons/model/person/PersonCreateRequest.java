/*
 * Body of a person-creation request, serialized under the keys fid and name; both fields stay null
 * until their setters are called.
 */
package com.elmera.commons.model.person;

import com.google.gson.annotations.SerializedName;

public final class PersonCreateRequest {

    @SerializedName("fid")
    private Integer fid;

    @SerializedName("name")
    private String name;

    public final void setFid(Integer fid) {
        this.fid = fid;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
