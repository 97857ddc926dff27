/*
 * Slideshow content selection; the Any-typed filter defaults to null, and Gson serializes it by
 * runtime type.
 */
package com.elmera.commons.model.displaytv.slideshow

import com.google.gson.annotations.SerializedName

data class SlideshowContents(
    @SerializedName("type") val type: String,
    @SerializedName("filter") val filter: Any? = null,
    @SerializedName("users") val users: List<Int>,
)
