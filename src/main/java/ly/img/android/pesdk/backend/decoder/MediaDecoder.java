package ly.img.android.pesdk.backend.decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import kotlin.jvm.functions.Function2;

import java.nio.ByteBuffer;

import kotlin.Unit;

/**
 * Decoder of media samples.
 */

public interface MediaDecoder {

    /**
     * Release the decoder.
     */
    void release();

    /**
     * This method read the next sample from this decoder.
     *
     * @param outPutBuffer only a pointer to the data
     * @param outBufferInfo the meta data from this sample
     */
    void pullNextSampleData(ByteBuffer outPutBuffer, MediaCodec.BufferInfo outBufferInfo);

    /**
     * Passes the next raw sample to the given consumer.
     *
     * @param rawDataConsumer consumer providing sampleInfo and byte array
     * @return if can pull a new sample out
     */
    boolean pullNextRawData(Function2<? super MediaCodec.BufferInfo, ? super byte[], Unit> rawDataConsumer);

    /**
     * Returns the format of the stream.
     *
     * @return the media {@link MediaFormat format}
     */
    MediaFormat streamingFormat();

    /**
     * Creates a {@link java.nio.ByteBuffer} that match the UseCase of this decoder implementation.
     *
     * @return the created buffer
     */
    ByteBuffer createSampleBuffer();
}
