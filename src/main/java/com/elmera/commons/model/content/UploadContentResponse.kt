/*
 * Gson-parsed upload reply whose compat getters reconcile alternate field spellings. statusCompat
 * returns status if set; otherwise it checks id (1), then duplicateContentId (3), then either
 * offset (2), in that order.
 */
package com.elmera.commons.model.content

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class UploadContentResponse(
    @SerializedName("duplicateContentId") val duplicateContentId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("next_offset") val next_offset: Long?,
    @SerializedName("status") val status: Int?,
    @SerializedName("contentId") val contentId: Int?,
    @SerializedName("nextOffset") val nextOffset: Long?,
    @SerializedName("content") val content: JsonObject?
) {
    // Without an explicit status, infer it from which fields the server filled in
    val statusCompat: Int
        get() = status ?:
        if (id != null) 1
        else if (duplicateContentId != null) 3
        else if (next_offset != null || nextOffset != null) 2
        else status!!
    /**
     * Falls back to duplicateContentId, then the nested content "id" as an Int, else null.
     */
    val contentIdCompat: Int?
        get() = contentId ?: duplicateContentId ?: content?.get("id")?.asInt
    /**
     * Prefers nextOffset; throws NullPointerException when both offsets are null.
     */
    val nextOffsetCompat: Long
        get() = nextOffset ?: next_offset!!

    companion object {
        fun fromJson(json: String?): UploadContentResponse? {
            // Gson returns null for a null input.
            return Gson().fromJson(json, UploadContentResponse::class.java)
        }
    }

}
