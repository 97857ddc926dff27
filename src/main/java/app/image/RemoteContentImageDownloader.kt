/*
 * Fetches a content file through the API client and returns its body source, throwing
 * HttpException on an error status and IOException on a null body.
 */
package app.image

import app.util.MonumentApiClient
import retrofit2.HttpException
import java.io.IOException
import okio.BufferedSource

class RemoteContentImageDownloader(private val networkHelper: MonumentApiClient) : ImageDownloader {

    override fun download(request: ContentDownloadRequest): BufferedSource {
        // Only size "orig" passes no format; any other size, including null, requests jpeg.
        val format = if (request.size == "orig") null else "jpeg"
        val response = networkHelper.addressStore.service.getContentFile(request.contentId, request.size, format).execute()
        if (!response.isSuccessful()) {
            throw HttpException(response)
        }

        return response.body()?.source() ?: throw IOException("Response body is null")
    }

}
