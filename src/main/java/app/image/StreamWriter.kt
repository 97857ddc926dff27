/*
 * Thumbnail downloader over fetchCloudContent: it sends the request's size as given, or "thumb"
 * when the size is null.
 */
package app.image

import app.preferences.PreferenceStore
import okio.BufferedSource

/**
 * Downloads the thumbnails of a cloud account's contents from the cloud archive at the stored
 * remote address.
 */
class StreamWriter(private val preferences: PreferenceStore) : ImageDownloader {

    override fun download(request: ContentDownloadRequest): BufferedSource =
        fetchCloudContent(preferences, request.contentId, request.size ?: "thumb")
}
