package com.elmera.commons.model.displaytv.slideshow

import annotations.SerializedName

/**
 * The action is a free string sent as given to the slideshow.
 */
data class SlideshowControlRequest(
    @SerializedName("action")
    val action: String,
)
