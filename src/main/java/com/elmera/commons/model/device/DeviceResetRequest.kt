/*
 * Gson request body pairing a required serial with an optional user id.
 */
package com.elmera.commons.model.device

import com.google.gson.annotations.SerializedName

data class DeviceResetRequest(
    @SerializedName("serial")
    val serial: String,

    @SerializedName("userId")
    val userId: Int?,
)
