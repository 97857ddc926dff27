/*
 * Gson request body: its private fields still serialize by reflection, and default Gson omits any
 * left null.
 */
package com.elmera.commons.model.content

import com.google.gson.annotations.SerializedName

class ShareContentRequest(
    @SerializedName("cids") private var cids: List<Int>? = null,
    @SerializedName("albumId") private var albumId: Int? = null,
    @SerializedName("folderId") private var folderId: Int? = null,
)
