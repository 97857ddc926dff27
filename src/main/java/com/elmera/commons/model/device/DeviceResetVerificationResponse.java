/*
 * Holds the single integer a Gson-parsed reply carries under the JSON key "verified", with
 * equality and hashing based only on that number.
 */
package com.elmera.commons.model.device;

import com.google.gson.annotations.SerializedName;

public final class DeviceResetVerificationResponse {
  @SerializedName(value = "verified") private int verified;

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof test also returns false for a null argument, so equals(null) is false without
    // a separate check.
    if (!(o instanceof DeviceResetVerificationResponse)) {
      return false;
    }
    final DeviceResetVerificationResponse that = (DeviceResetVerificationResponse) o;
    return this.verified == that.verified;
  }

  public final int getVerified() {
    return this.verified;
  }

  @Override
  public int hashCode() {
    // The int itself is the hash, so any two instances that equals treats as equal hash alike.
    return this.verified;
  }

  @Override
  public String toString() {
    return "DeviceResetVerificationResponse(verified=" + this.verified + ")";
  }
}
