/*
 * Fetches a person image through the API client, using the request's contentId as the person id,
 * and returns the body source; an error status or a null body both throw.
 */
package app.image

import app.util.MonumentApiClient
import retrofit2.HttpException
import java.io.IOException
import okio.BufferedSource

class RemotePersonImageDownloader(private val networkHelper: MonumentApiClient) : ImageDownloader {

    override fun download(request: ContentDownloadRequest): BufferedSource {
        val response = networkHelper.addressStore.service.getPersonImage(request.contentId).execute()
        if (!response.isSuccessful()) {
            throw HttpException(response)
        }

        return response.body()?.source() ?: throw IOException("Response body is null")
    }

}
