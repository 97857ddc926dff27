/*
 * Holds a version string and a build number read from JSON by Gson, and lets them cross process or
 * component boundaries as a Parcelable. Parcel writes and reads go through writeToParcel and the
 * private Parcel constructor, reached only via CREATOR.
 */
package com.elmera.commons.model.deviceversion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DeviceVersion implements Parcelable {
  /**
   * Android finds this static field by reflection to rebuild instances, so its name and static
   * type must stay as they are.
   */
  public static final Parcelable.Creator<DeviceVersion> CREATOR =
      new Parcelable.Creator<DeviceVersion>() {
        @Override
        public DeviceVersion createFromParcel(Parcel source) {
          return new DeviceVersion(source);
        }

        @Override
        public DeviceVersion[] newArray(int size) {
          return new DeviceVersion[size];
        }
      };
  @SerializedName(value = "version") private String version;
  @SerializedName(value = "build") private int build;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The string goes first and the int second; the Parcel constructor must read them in the same
    // order, or build would be read from the string's bytes.
    dest.writeString(this.version);
    dest.writeInt(this.build);
  }

  /**
   * This is the only constructor, so code outside the class gets instances from Gson or from
   * CREATOR.
   */
  private DeviceVersion(Parcel in) {
    this.version = in.readString();
    this.build = in.readInt();
  }

  public int getBuild() {
    return this.build;
  }

  public String getVersion() {
    return this.version;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("DeviceVersion{");
    sb.append("version='").append(this.version).append('\'');
    sb.append(", build=").append(this.build);
    sb.append('}');
    return sb.toString();
  }
}
