// Stand-in for the photo editor SDK's audio source of a video: the audio track of a media URI.
package ly.img.android.pesdk.backend.decoder

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import java.nio.ByteOrder
import ly.img.android.AppContext

class AudioSource(private val uri: Uri) {

    /** The format of an audio track. */
    class FormatInfo(
        val native: MediaFormat,
        val trackIndex: Int,
        val mimeType: String,
        val sampleRate: Int,
        val channelCount: Int,
        val bufferSize: Int,
    )

    fun createMediaExtractor(): MediaExtractor? = try {
        MediaExtractor().also { extractor ->
            extractor.setDataSource(AppContext.getAppContext(), uri, null)
            val track = (0 until extractor.trackCount).firstOrNull { isAudio(extractor.getTrackFormat(it)) }
            if (track == null) {
                extractor.release()
                return null
            }
            extractor.selectTrack(track)
        }
    } catch (e: Exception) {
        null
    }

    fun fetchFormatInfo(): FormatInfo? {
        val extractor = createMediaExtractor() ?: return null
        try {
            val track = (0 until extractor.trackCount).first { isAudio(extractor.getTrackFormat(it)) }
            return parseFormatInfo(extractor.getTrackFormat(track), track)
        } finally {
            extractor.release()
        }
    }

    fun isValidMediaFile(): Boolean = createMediaExtractor()?.also { it.release() } != null

    companion object {
        @JvmField
        val PCM_BYTE_ORDER: ByteOrder = ByteOrder.LITTLE_ENDIAN

        private fun isAudio(format: MediaFormat) = format.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true

        @JvmStatic
        fun parseFormatInfo(format: MediaFormat, trackIndex: Int): FormatInfo {
            val sampleRate = if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) format.getInteger(MediaFormat.KEY_SAMPLE_RATE) else 44100
            val channels = if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) else 2
            val bufferSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 8192
            return FormatInfo(format, trackIndex, format.getString(MediaFormat.KEY_MIME) ?: "audio/raw", sampleRate, channels, bufferSize)
        }
    }
}
