/*
 * Reads the face_removed flag from a delete response; the Boolean stays null when the key is
 * absent.
 */
package com.elmera.commons.model.person;

import com.google.gson.annotations.SerializedName;

public final class DeleteContentInPersonResponse {

    @SerializedName("face_removed")
    private Boolean isFaceRemoved;

    public final Boolean isFaceRemoved() {
        return this.isFaceRemoved;
    }

}
