/*
 * Fetches original-size content bytes over HTTP. StreamReader always asks for size "orig".
 * fetchCloudContent, which StreamWriter also uses, builds the URL from the stored remote address,
 * sends the client id header through one shared OkHttpClient, and returns the open response body.
 */
package app.image

import app.preferences.PreferenceStore
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource
import java.io.IOException

/**
 * Downloads the original files of a cloud account's contents from the cloud archive at the stored
 * remote address.
 */
class StreamReader(private val preferences: PreferenceStore) : ImageDownloader {

    override fun download(request: ContentDownloadRequest): BufferedSource =
        fetchCloudContent(preferences, request.contentId, "orig")
}

/**
 * One client for every call from this file, so connections are pooled across downloads.
 */
private val cloudClient = OkHttpClient()

/** GETs content/ID?size=SIZE from the cloud archive as the account's client. */
internal fun fetchCloudContent(preferences: PreferenceStore, contentId: Int, size: String): BufferedSource {
    val request = Request.Builder()
        .url("${preferences.remoteAddress.trimEnd('/')}/v2/content/$contentId?size=$size")
        .header("X-Client-Id", preferences.clientId.toString())
        .build()
    // execute blocks the calling thread until the response headers arrive.
    val response = cloudClient.newCall(request).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IOException("Cloud content $contentId: HTTP ${response.code}")
    }
    // On success the response stays open, and the caller must close the returned source to release
    // the connection.
    return response.body?.source() ?: throw IOException("Cloud content $contentId: no body")
}
