package com.elmera.commons.model.account

import kh.c_2

/**
 * Billing type defaults to 1 with no token.
 */
class UpdateAccountRequest(
        @c_2("billing_type")
        private val type: Int = 1,

        @c_2("billing_token")
        private val token: String? = null
)
