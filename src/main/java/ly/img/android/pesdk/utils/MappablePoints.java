/*
 * Holds a copy of flat x,y float pairs that transform maps in place through an android Matrix and
 * returns this instance.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;

import java.util.Arrays;

public class MappablePoints {
  private static final float[] emptyArray = new float[0];
  transient float[] points;
  protected transient int cachedHash = 0;
  private int count;

  public MappablePoints(final float[] localPoints) {
    points = Arrays.copyOf(localPoints, localPoints.length);
    count = localPoints.length;
  }


  @Override
  public boolean equals(final Object obj) {

    if (obj == this) {
      return true;
    } else if (!(obj instanceof MappablePoints)) {
      return false;
    }

    return points.equals(obj);
  }

  public float[] copyPoints() {
    return Arrays.copyOf(points, count);
  }

  public MappablePoints transform(final Matrix matrix) {
    // The last argument counts points, not floats, so 6 floats give 3 points.
    matrix.mapPoints(points, 0, points, 0, count >> 1);
    return this;
  }

  @Override
  public int hashCode() {
    return points.hashCode();
  }
}
