/*
 * Top-level slideshow request that Gson writes as nested contents and settings objects.
 */
package com.elmera.commons.model.displaytv.slideshow

import com.google.gson.annotations.SerializedName

data class SlideshowRequest(
    @SerializedName("contents") val contents: SlideshowContents,
    @SerializedName("settings") val settings: SlideshowSettings,
)
