// Stand-in for the photo editor SDK's audio helpers.
package ly.img.android.pesdk.utils

object AudioUtils {
    /** The duration of the given number of 16 bit samples (over all channels). */
    @JvmStatic
    fun samplesToNanos(samples: Int, sampleRate: Int, channelCount: Int): Long =
        if (sampleRate <= 0 || channelCount <= 0) 0L else samples * 1_000_000_000L / (sampleRate.toLong() * channelCount)
}
