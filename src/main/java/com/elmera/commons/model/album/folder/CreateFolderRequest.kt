/*
 * Gson request body for creating a folder with a required name and parent_id, plus a nullable
 * album_ids list.
 */
package com.elmera.commons.model.album.folder

import com.google.gson.annotations.SerializedName

class CreateFolderRequest(
        @SerializedName("name")
        private val name: String,

        @SerializedName("parent_id")
        private val parentId: Int,

        @SerializedName("album_ids")
        private val albumIds: List<Int>?
)
