package com.elmera.commons.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable so the result can travel in a Bundle or Intent between Android components.
 */
public final class CreateClientResponse implements Parcelable {
    public static final Parcelable.Creator<CreateClientResponse> CREATOR =
            new Parcelable.Creator<CreateClientResponse>() {
                @Override
                public CreateClientResponse createFromParcel(Parcel in) {
                    return new CreateClientResponse(in);
                }

                @Override
                public CreateClientResponse[] newArray(int size) {
                    return new CreateClientResponse[size];
                }
            };

    @SerializedName("clientId")
    private int clientId;

    @SerializedName("secretKey")
    private String secretKey;

    /** The user the client is for: for a new user, the one the device made. */
    @SerializedName("userId")
    private int userId;

    public CreateClientResponse() {}

    /**
     * Reads the fields in the same order writeToParcel writes them: secretKey first, then
     * clientId, then userId. Changing one order without the other mixes the values up.
     */
    private CreateClientResponse(Parcel in) {
        secretKey = in.readString();
        clientId = in.readInt();
        userId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(secretKey);
        out.writeInt(clientId);
        out.writeInt(userId);
    }

    public int getClientId() {
        return clientId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getUserId() {
        return userId;
    }
}
