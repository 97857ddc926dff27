/*
 * Gson response with two strings declared non-null, queryToken and sentTo.
 */
package com.elmera.commons.model.pin

import com.google.gson.annotations.SerializedName

data class PinResetResponse(
    @SerializedName("queryToken")
    val queryToken: String,
    @SerializedName("sentTo")
    val sentTo: String
)
