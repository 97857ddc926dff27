/*
 * Produces a JPEG thumbnail for media stored on the device, and falls back to the wrapped remote
 * downloader when neither an image nor a video exists for the request's local media id. On Q and
 * later the content resolver scales the thumbnail to the target size; earlier releases use the
 * MediaStore mini thumbnails. The bitmap is then encoded and returned in an in-memory buffer.
 */
package app.image

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.util.BitmapUtils
import media.ContentUriUtils
import okio.Buffer
import okio.BufferedSource

class LocalThumbnailDownloader(private val context: Context, private val remoteContentDownloader: ImageDownloader) : ImageDownloader {

    override fun download(request: ContentDownloadRequest): BufferedSource {
        // Media type 1 is an image, 2 is a video
        val imageUri = ContentUriUtils.buildUri(request.localMediaId, 1)
        val hasImage = ContentUriUtils.exists(imageUri, context)

        // The video check runs only when no image exists; a request with neither is passed to the
        // remote downloader unchanged.
        if (!hasImage && !ContentUriUtils.exists(ContentUriUtils.buildUri(request.localMediaId, 2), context)) {
            return remoteContentDownloader.download(request)
        }

        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val thumbnailUri = if (!hasImage) ContentUriUtils.buildUri(request.localMediaId, 2) else imageUri

            context.contentResolver.loadThumbnail(thumbnailUri!!, Size(TARGET_WIDTH, TARGET_HEIGHT), null)
        } else {
            if (hasImage) MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, request.localMediaId, MediaStore.Images.Thumbnails.MINI_KIND, null)
            else MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, request.localMediaId, MediaStore.Video.Thumbnails.MINI_KIND, null)
        }

        val buffer = Buffer()
        buffer.write(BitmapUtils.bitmapToJpegBytes(bitmap))

        return buffer
    }

    companion object {
        private const val TARGET_HEIGHT = 400
        private const val TARGET_WIDTH = 400
    }
}
