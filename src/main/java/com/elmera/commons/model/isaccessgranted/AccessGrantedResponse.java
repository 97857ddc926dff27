/*
 * Holds the reply to an access check: whether access is granted, a cloud API key, a signature and
 * its time, parsed by Gson and sent across components as a Parcelable. The write order (key,
 * granted flag, signature, time) differs from field declaration order, and the Parcel constructor
 * reads back in that write order.
 */
package com.elmera.commons.model.isaccessgranted;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AccessGrantedResponse implements Parcelable {
  @SerializedName(value = "granted") private boolean granted;
  @SerializedName(value = "cloudApiKey") private String cloudApiKey;
  @SerializedName(value = "signature") private String signature;
  @SerializedName(value = "signatureTime") private int signatureTime;

  public static final Creator<AccessGrantedResponse> CREATOR =
      new Creator<AccessGrantedResponse>() {
        @Override
        public AccessGrantedResponse createFromParcel(Parcel source) {
          return new AccessGrantedResponse(source);
        }

        @Override
        public AccessGrantedResponse[] newArray(int size) {
          return new AccessGrantedResponse[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cloudApiKey);
    // Parcel gets the boolean as one byte, 1 for true and 0 for false.
    dest.writeByte(this.granted ? (byte) 1 : (byte) 0);
    dest.writeString(this.signature);
    dest.writeInt(this.signatureTime);
  }

  /**
   * Gson uses this no-arg constructor before filling fields from JSON; a Parcel only reaches the
   * private constructor through CREATOR.
   */
  public AccessGrantedResponse() {}

  private AccessGrantedResponse(Parcel in) {
    this.cloudApiKey = in.readString();
    // Any nonzero byte reads as true, matching the 1 written for true.
    this.granted = in.readByte() != 0;
    this.signature = in.readString();
    this.signatureTime = in.readInt();
  }

  public String getCloudApiKey() {
    return this.cloudApiKey;
  }

  public String getSignature() {
    return this.signature;
  }

  public int getSignatureTime() {
    return this.signatureTime;
  }

  public boolean isGranted() {
    return granted;
  }
}
