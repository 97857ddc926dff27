/*
 * Gson request body with two non-null strings, clientMake and clientModel.
 */
package com.elmera.commons.model.pin

import com.google.gson.annotations.SerializedName

data class PinResetRequest(
    @SerializedName("clientMake")
    val clientMake: String,
    @SerializedName("clientModel")
    val clientModel: String
)
