/*
 * Builds a face-creation request holding a person id, a name and a nested CreateFaceContent that
 * Gson writes as an object under "facecontent".
 */
package com.elmera.commons.model.face;

import com.google.gson.annotations.SerializedName;

public final class CreateFaceRequest {
  @SerializedName(value = "person_id") private Integer personId;
  @SerializedName(value = "name") private String name;
  @SerializedName(value = "facecontent") private CreateFaceContent faceContent;

  public final void setFaceContent(CreateFaceContent value) {
    this.faceContent = value;
  }

  public final void setName(String value) {
    this.name = value;
  }

  public final void setPersonId(Integer value) {
    this.personId = value;
  }
}
