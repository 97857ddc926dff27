/*
 * Decoded frame buffer with data for each plane, row strides and dimensions; release passes it to
 * the releaser given at construction.
 */
package media.decoder;

import java.nio.ByteBuffer;

public class PlanarBuffer extends DecoderOutputBuffer {


  public ByteBuffer[] planes;

  public int[] rowStrides;

  public int planeCount;

  public int width;

  public int height;

  private final OutputBufferReleaser<PlanarBuffer> releaser;

  public PlanarBuffer(OutputBufferReleaser<PlanarBuffer> releaser) {
    this.releaser = releaser;
  }

  @Override
  public void release() {
    releaser.onRelease(this);
  }

}
