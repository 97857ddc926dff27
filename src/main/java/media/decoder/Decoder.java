/*
 * Contract for passing input buffers into a decoder, taking outputs back, flushing and releasing.
 */
package media.decoder;

import com.google.android.exoplayer2.decoder.DecoderException;

public interface Decoder<I, O, E extends DecoderException> {
  I dequeueInputBuffer() ;

  void queueInputBuffer(I inputBuffer) ;

  O dequeueOutputBuffer();

  void flush();

  void release();
}
