/*
 * Receives the personId key of a person-creation response through Gson.
 */
package com.elmera.commons.model.person;

import com.google.gson.annotations.SerializedName;

public final class PersonCreateResponse {

    @SerializedName("personId")
    private Integer personId;

}
