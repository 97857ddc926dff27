// Stand-in for the photo editor SDK's support status of a media decoder.
package ly.img.android.pesdk.backend.decoder

enum class DecoderSupportStatus {
    UNKNOWN,
    CONTAINER_UNSUPPORTED,
    CODEC_SUPPORTED,
    CODEC_UNSUPPORTED,
    DECODING_SUPPORTED,
    DECODING_UNSUPPORTED,
    DECODING_CRASHED,
}
