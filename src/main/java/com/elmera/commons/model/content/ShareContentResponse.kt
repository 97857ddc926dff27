/*
 * Gson-mapped response exposing a single nullable url string.
 */
package com.elmera.commons.model.content

import com.google.gson.annotations.SerializedName

data class ShareContentResponse(
    @SerializedName("url")
    val url: String?,
)
