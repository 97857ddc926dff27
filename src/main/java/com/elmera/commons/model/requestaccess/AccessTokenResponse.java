/*
 * Holds the answer to an access-token request, the sentTo and queryToken strings read by Gson, and
 * makes it Parcelable for passing between Android components.
 */
package com.elmera.commons.model.requestaccess;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AccessTokenResponse implements Parcelable {

    @SerializedName("sentTo")
    private String sentTo;

    @SerializedName("queryToken")
    private String queryToken;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sentTo, then queryToken; the Parcel constructor reads them in the same order, so
     * reordering either side would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.sentTo);
        parcel.writeString(this.queryToken);
    }

    /**
     * Gson and ordinary callers use this empty constructor, while restores from a parcel go
     * through the private one by way of CREATOR.
     */
    public AccessTokenResponse() {}

    private AccessTokenResponse(Parcel in) {
        this.sentTo = in.readString();
        this.queryToken = in.readString();
    }

    public String getQueryToken() {
        return queryToken;
    }

    public String getSentTo() {
        return sentTo;
    }

    public static final Creator<AccessTokenResponse> CREATOR = new Creator<AccessTokenResponse>() {
        public AccessTokenResponse createFromParcel(Parcel source) {
            return new AccessTokenResponse(source);
        }

        public AccessTokenResponse[] newArray(int size) {
            return new AccessTokenResponse[size];
        }
    };
}
