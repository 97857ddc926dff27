/*
 * One-method contract: download returns the requested image's bytes as an open source, which
 * StreamReader and StreamWriter fetch over HTTP.
 */
package app.image

import okio.BufferedSource

/**
 * Fetches the bytes of one image (a content's thumbnail or original, a person's face).
 */
interface ImageDownloader {

    fun download(request: ContentDownloadRequest): BufferedSource
}
