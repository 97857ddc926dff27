// Stand-in for the photo editor SDK's clarity program, the concrete form of the ClarityFilter shaders (part of the
// GL stand-in).
package effects;

import android.graphics.ColorMatrix;

public class GlProgramClarity extends ClarityFilter {
    private ColorMatrix colorMatrix = new ColorMatrix();

    public void setTexelSize(float x, float y) {
        setPixelDimension(x, y);
    }

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }

    /** Sets the 4x4 part of the matrix and its offsets (the matrix offsets are in 0..255). */
    public void setColorMatrix(ColorMatrix matrix) {
        colorMatrix = matrix;
        float[] m = matrix.getArray();
        setColorMatrix(new float[]{m[0], m[1], m[2], m[3], m[5], m[6], m[7], m[8], m[10], m[11], m[12], m[13], m[15], m[16], m[17], m[18]});
        setColorOffset(m[4] / 255f, m[9] / 255f, m[14] / 255f, m[19] / 255f);
    }
}
