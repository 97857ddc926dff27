/*
 * Gson request body for changing an album's name, folder, cover photo or hidden flag; every field
 * is nullable and defaults to null.
 */
package com.elmera.commons.model.album

import com.google.gson.annotations.SerializedName

class ModifyAlbumRequest(
        @SerializedName("name")
        private val name: String? = null,

        @SerializedName("folder_id")
        private val folderId: Int? = null,

        @SerializedName("cover_photo_id")
        private val coverPhotoId: Int? = null,

        @SerializedName("hidden")
        private val hidden: Boolean? = null
) {

    companion object {

        /**
         * JvmStatic lets Java call ModifyAlbumRequest.modifyHidden without going through
         * Companion.
         */
        @JvmStatic
        fun modifyHidden(hidden: Boolean): ModifyAlbumRequest {
            return ModifyAlbumRequest(null, null, null, hidden)
        }
    }
}
