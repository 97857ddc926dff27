/*
 * Reads the person id and new face id from a face-creation reply; either stays null when the key
 * is absent.
 */
package com.elmera.commons.model.face;

import com.google.gson.annotations.SerializedName;

public final class CreateFaceResponse {
  @SerializedName(value = "person_id") private Integer personId;
  @SerializedName(value = "face_id") private Integer faceId;

  public final Integer getFaceId() {
    return this.faceId;
  }

  public final Integer getPersonId() {
    return this.personId;
  }
}
