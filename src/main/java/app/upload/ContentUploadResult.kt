/*
 * Pairs an upload with its uploaded flag, optional JSON body and content id, defaulting the id to
 * zero.
 */
package app.upload

import app.upload.data.ContentUpload

data class ContentUploadResult(
        val contentUpload: ContentUpload,
        @get:JvmName("isUploaded") val uploaded: Boolean,
        val contentJsonBody: com.google.gson.JsonObject? = null,
        val contentId: Int? = null
) {
    val contentIdOrZero: Int
        get() = contentId ?: 0
}
