/*
 * Gson request body holding billing_type, which defaults to 1, and a nullable billing_token.
 */
package com.elmera.commons.model.account

import com.google.gson.annotations.SerializedName

class UpdateAccountRequest(
        @SerializedName("billing_type")
        private val type: Int = 1,

        @SerializedName("billing_token")
        private val token: String? = null
)
