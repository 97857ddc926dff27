package app.image

import app.util.MonumentApiClient
import retrofit2.HttpException
import java.io.IOException
import ln.d_2

class RemotePersonImageDownloader(private val networkHelper: MonumentApiClient) : ImageDownloader {

    /**
     * contentId holds the person id here, as set by the PersonId constructor of the request.
     */
    override fun download(request: ContentDownloadRequest): d_2 {
        val response = networkHelper.addressStore.service.getPersonImage(request.contentId).c()
        if (!response.f()) {
            throw HttpException(response)
        }

        return response.a()?.i() ?: throw IOException("Response body is null")
    }

}
