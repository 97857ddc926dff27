/*
 * Gson request body carrying a single slideshow control action string.
 */
package com.elmera.commons.model.displaytv.slideshow

import com.google.gson.annotations.SerializedName

data class SlideshowControlRequest(
    @SerializedName("action")
    val action: String,
)
