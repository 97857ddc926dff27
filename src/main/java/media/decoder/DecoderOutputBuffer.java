/*
 * Base output buffer with a timestamp and a skipped-buffer count; each subclass decides what
 * release does.
 */
package media.decoder;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class DecoderOutputBuffer extends Buffer {

  public long timeUs;
  public int skippedOutputBufferCount;

  public interface OutputBufferReleaser<S extends DecoderOutputBuffer> {

    void onRelease(S buffer);
  }

  public abstract void release();
}
