/*
 * Gson request body carrying a list of strings under the key contentDirs.
 */
package com.elmera.commons.model.volumes

import com.google.gson.annotations.SerializedName

data class ImportFolderRequest(
    @SerializedName("contentDirs")
    val contentDirs: List<String>
)
