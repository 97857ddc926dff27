/*
 * A request body holding only the type number given at construction; Gson reads the field
 * directly, so it needs no getter.
 */
package com.elmera.commons.model.volumes;

import com.google.gson.annotations.SerializedName;

public class VolumeMigrationRequest {

    @SerializedName("type")
    private int type;

    public VolumeMigrationRequest(int type) {
        this.type = type;
    }
}
