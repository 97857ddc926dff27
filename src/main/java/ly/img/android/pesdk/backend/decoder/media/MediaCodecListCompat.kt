/*
 * Exposes the device's regular codecs by index and by count through a singleton. The list, the
 * codec array and the count are each built lazily on first use, each from the one before it.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodecInfo
import android.media.MediaCodecList

object MediaCodecListCompat {
    private val mediaCodecListDelegate: Lazy<MediaCodecList> = lazy {
        MediaCodecList(MediaCodecList.REGULAR_CODECS)
    }

    private val mediaCodecCacheDelegate: Lazy<Array<MediaCodecInfo>> =
        lazy { mediaCodecList.codecInfos }
    /**
     * The count comes from the cached array, so it matches the indices that get accepts, from 0 up
     * to codecCount.
     */
    private val codecCountDelegate: Lazy<Int> = lazy { mediaCodecCache.size }

    private val mediaCodecCache: Array<MediaCodecInfo>
        get() = mediaCodecCacheDelegate.value
    private val mediaCodecList: MediaCodecList
        get() = mediaCodecListDelegate.value

    operator fun get(index: Int): MediaCodecInfo {
        return mediaCodecCache[index]
    }

    val codecCount: Int
        get() = codecCountDelegate.value
}
