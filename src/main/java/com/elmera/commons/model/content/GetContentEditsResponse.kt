/*
 * Gson-mapped response holding one nullable edits string.
 */
package com.elmera.commons.model.content

import com.google.gson.annotations.SerializedName

data class GetContentEditsResponse(
    @SerializedName("edits")
    val edits: String?,
)
