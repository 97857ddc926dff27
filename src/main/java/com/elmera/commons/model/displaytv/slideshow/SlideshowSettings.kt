/*
 * Slideshow playback settings for Gson; all four fields are non-null and must be supplied at
 * construction.
 */
package com.elmera.commons.model.displaytv.slideshow

import com.google.gson.annotations.SerializedName

data class SlideshowSettings(
    @SerializedName("speed") val speed: Int,
    @SerializedName("loop") val loop: Boolean,
    @SerializedName("sort") val sort: String,
    @SerializedName("shuffle") val shuffle: Boolean,
)
