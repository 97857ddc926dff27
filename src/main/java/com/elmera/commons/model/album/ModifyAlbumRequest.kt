package com.elmera.commons.model.album

import kh.c_2

/**
 * Fields left null leave the matching album property out of the change.
 */
class ModifyAlbumRequest(
        @c_2("name")
        private val name: String? = null,

        @c_2("folder_id")
        private val folderId: Int? = null,

        @c_2("cover_photo_id")
        private val coverPhotoId: Int? = null,

        @c_2("hidden")
        private val hidden: Boolean? = null
) {

    companion object {

        @JvmStatic
        fun modifyHidden(hidden: Boolean): ModifyAlbumRequest {
            // Only the hidden flag is set; the other album properties stay null.
            return ModifyAlbumRequest(null, null, null, hidden)
        }
    }
}
