/*
 * Wraps a MediaCodec so its input buffers can be fetched with index syntax.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodec

import java.nio.ByteBuffer

import audio.AudioCodec

class InputBufferCompat {

    constructor(audioCodec: AudioCodec) {
        throw NullPointerException()
    }

    constructor(mediaCodec: MediaCodec) {
        this.currentDecoder = mediaCodec
    }

    var currentDecoder: MediaCodec

    operator fun get(index: Int): ByteBuffer? {
        // A negative index returns null without calling the codec.
        if (index >= 0) {
            return currentDecoder.getInputBuffer(index)
        }

        return null
    }
}
