// Stand-in for the photo editor SDK's program that masks the crop (e.g. a circle); part of the GL stand-in, the
// mask parameters are taken and the image passes through.
package programs;

import android.graphics.Matrix;
import android.graphics.RectF;

import ly.img.android.opengl.canvas.h_2;

public class GlProgramCropMask extends h_2 {
    public void setTexture(int textureId) {
    }

    public void setupBounds(Object sourceMatrix, RectF imageRect, int width, int height) {
    }

    public void setCanvasTransform(Matrix transformation) {
    }

    public void setSize(int width, int height) {
    }

    public void setRadius(float radius) {
    }

    public void setScale(float scale) {
    }

    public void setCenter(float x, float y) {
    }
}
