/*
 * Gson request body for changing a folder's name or parent_id, both nullable and defaulting to
 * null.
 */
package com.elmera.commons.model.album.folder

import com.google.gson.annotations.SerializedName

class ModifyFolderRequest(
        @SerializedName("name")
        private val name: String? = null,

        @SerializedName("parent_id")
        private val parentId: Int? = null
)
