// Stand-in for the photo editor SDK's colour adjustment program (part of the GL stand-in): it takes the values of
// the ColorAdjustmentSettings; the image passes through.
package effects;

import android.graphics.ColorMatrix;

import ly.img.android.opengl.canvas.h_2;

public class GlProgramAdjust extends h_2 {
    private float blacks;
    private float whites;
    private float temperature;
    private float gamma = 1f;
    private float shadows;
    private float highlights;
    private ColorMatrix colorMatrix = new ColorMatrix();

    public float getBlacks() { return blacks; }
    public void setBlacks(float blacks) { this.blacks = blacks; }
    public float getWhites() { return whites; }
    public void setWhites(float whites) { this.whites = whites; }
    public float getTemperature() { return temperature; }
    public void setTemperature(float temperature) { this.temperature = temperature; }
    public float getGamma() { return gamma; }
    public void setGamma(float gamma) { this.gamma = gamma; }
    public float getShadows() { return shadows; }
    public void setShadows(float shadows) { this.shadows = shadows; }
    public float getHighlights() { return highlights; }
    public void setHighlights(float highlights) { this.highlights = highlights; }
    public ColorMatrix getColorMatrix() { return colorMatrix; }
    public void setColorMatrix(ColorMatrix colorMatrix) { this.colorMatrix = colorMatrix; }
}
