package com.elmera.commons.model.person;

import json.SerializedName;

public final class DeleteContentInPersonResponse {

    @SerializedName("face_removed")
    private Boolean isFaceRemoved;

    /**
     * Boxed so an absent "face_removed" key stays null rather than false; callers must null-check
     * before unboxing.
     */
    public final Boolean isFaceRemoved() {
        return this.isFaceRemoved;
    }

}
