package download

/**
 * How far the current download is, in percent.
 */
data class DownloadProgressEvent(val progress: Int)
