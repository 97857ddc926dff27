/*
 * Gson-mapped response whose only field is a nullable query token.
 */
package com.elmera.commons.model.device

import com.google.gson.annotations.SerializedName

data class DeviceResetResponse(
    @SerializedName("queryToken")
    val queryToken: String?,
)
