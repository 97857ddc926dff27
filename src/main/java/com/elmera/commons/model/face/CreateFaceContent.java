/*
 * Builds the JSON block that places a content item in a rectangle for face creation, under the
 * short keys cid, posx, posy, width and height. Fields are boxed Integers, so any left unset stays
 * null and Gson leaves it out.
 */
package com.elmera.commons.model.face;

import com.google.gson.annotations.SerializedName;

public final class CreateFaceContent {
  @SerializedName(value = "cid") private Integer contentId;
  @SerializedName(value = "height") private Integer height;
  @SerializedName(value = "posx") private Integer posX;
  @SerializedName(value = "posy") private Integer posY;
  @SerializedName(value = "width") private Integer width;

  public final void setContentId(Integer value) {
    this.contentId = value;
  }

  public final void setHeight(Integer value) {
    this.height = value;
  }

  public final void setPosX(Integer value) {
    this.posX = value;
  }

  public final void setPosY(Integer value) {
    this.posY = value;
  }

  public final void setWidth(Integer value) {
    this.width = value;
  }
}
