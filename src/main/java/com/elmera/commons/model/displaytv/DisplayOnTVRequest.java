/*
 * Builds the Gson request body that names a content item plus its next and previous neighbours and
 * an appear style string. Ints left unset serialize as 0, while an unset appear is null and Gson
 * omits it by default.
 */
package com.elmera.commons.model.displaytv;

import com.google.gson.annotations.SerializedName;

public class DisplayOnTVRequest {
  @SerializedName(value = "contentId") private int contentId;
  @SerializedName(value = "nextContentId") private int nextContentId;
  @SerializedName(value = "previousContentId") private int previousContentId;
  @SerializedName(value = "appear") private String appear;

  /**
   * The setter name differs from the field, but the value lands in "appear" in the JSON.
   */
  public void setAppearAnimationStyle(String appear) {
    this.appear = appear;
  }

  public void setContentId(int contentId) {
    this.contentId = contentId;
  }

  public void setNextContentId(int nextContentId) {
    this.nextContentId = nextContentId;
  }

  public void setPreviousContentId(int previousContentId) {
    this.previousContentId = previousContentId;
  }
}
