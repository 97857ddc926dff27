/*
 * Groups three downloaders, two of which can be replaced after construction.
 */
package app.image

class ImageDownloaderProvider(
    var thumbnailsImageDownloader: ImageDownloader,
    var originalImageDownloader: ImageDownloader,
    val personThumbnailImageDownloader: ImageDownloader
)
