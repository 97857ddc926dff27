/*
 * Gson request body pairing a user_ids list with a folder_ids list, both required and non-null.
 */
package com.elmera.commons.model.album.folder

import com.google.gson.annotations.SerializedName

class ShareFolderRequest(
        @SerializedName("user_ids")
        private val userIds: List<Int>,

        @SerializedName("folder_ids")
        private val folderIds: List<Int>
)
