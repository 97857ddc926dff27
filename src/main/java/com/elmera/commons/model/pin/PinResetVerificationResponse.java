/*
 * Reads the verified key of a PIN-reset check as a plain int and gives the object value semantics:
 * two responses are equal exactly when their verified numbers match.
 */
package com.elmera.commons.model.pin;

import com.google.gson.annotations.SerializedName;

public final class PinResetVerificationResponse {

    @SerializedName("verified")
    private int verified;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PinResetVerificationResponse)) {
            return false;
        }

        PinResetVerificationResponse response = (PinResetVerificationResponse) obj;
        return this.verified == response.verified;
    }

    public final int getVerified() {
        return this.verified;
    }

    /**
     * Returns the int itself, so equal objects always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return this.verified;
    }

    @Override
    public String toString() {
        return "PinResetVerificationResponse(verified=" + this.verified + ")";
    }

}
