/*
 * Holds the answer to a verification check, read by Gson from the keys verified and cloudApiKey,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order: the string first, then one
 * byte.
 */
package com.elmera.commons.model.isverified;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserVerificationResponse implements Parcelable {

    @SerializedName("cloudApiKey")
    private String cloudApiKey;

    @SerializedName("verified")
    private boolean verified;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.cloudApiKey);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reading side treats
        // any nonzero byte as true.
        parcel.writeByte(verified ? (byte) 1 : 0);
    }

    public UserVerificationResponse() {}

    private UserVerificationResponse(Parcel in) {
        cloudApiKey = in.readString();
        verified = in.readByte() != 0;
    }

    public boolean isVerified() {
        return verified;
    }

    public static final Creator<UserVerificationResponse> CREATOR = new Creator<UserVerificationResponse>() {
        public UserVerificationResponse createFromParcel(Parcel source) {
            return new UserVerificationResponse(source);
        }

        public UserVerificationResponse[] newArray(int size) {
            return new UserVerificationResponse[size];
        }
    };
}
