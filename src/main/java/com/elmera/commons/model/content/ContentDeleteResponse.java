/*
 * Value object holding the deletion time from "deleted_at", with equality and hashing based on
 * that one int.
 */
package com.elmera.commons.model.content;

import com.google.gson.annotations.SerializedName;

public final class ContentDeleteResponse {
    @SerializedName("deleted_at")
    private int deletedAt;

    public final int getDeletedAt() {
        return this.deletedAt;
    }

    public String toString() {
        return "ContentDeleteResponse(deletedAt=" + this.deletedAt + ")";
    }

    /**
     * Returns the int itself, so two responses with deletedAt 42 both hash to 42 and compare
     * equal, keeping equals and hashCode consistent.
     */
    public int hashCode() {
        return this.deletedAt;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContentDeleteResponse) {
                ContentDeleteResponse response = (ContentDeleteResponse) o;
                if (this.deletedAt == response.deletedAt) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
