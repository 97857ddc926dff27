/*
 * Wraps a MediaCodec so its output buffers can be read with index syntax, passing the index
 * straight to getOutputBuffer without a range check.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodec

import java.nio.ByteBuffer

import audio.AudioCodec

class OutputBufferCompat {

    constructor(audioCodec: AudioCodec) {
        throw NullPointerException()
    }

    constructor(mediaCodec: MediaCodec) {
        this.decoder = mediaCodec
    }

    private val decoder: MediaCodec


    operator fun get(index: Int): ByteBuffer? {
        return decoder.getOutputBuffer(index)
    }
}
