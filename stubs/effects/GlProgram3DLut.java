// Stand-in for the photo editor SDK's LUT filter program (part of the GL stand-in): it takes the LUT texture and
// its grid; the image passes through.
package effects;

import ly.img.android.opengl.canvas.h_2;
import textures.LutTexture;

public class GlProgram3DLut extends h_2 {
    private LutTexture lutTexture;
    private float lutOffset;
    private float lutScale = 1f;
    private float intensity = 1f;
    private int columnCount;
    private int rowCount;
    private int tileSize;

    public LutTexture getLutTexture() { return lutTexture; }
    public void setLutTexture(LutTexture lutTexture) { this.lutTexture = lutTexture; }
    public float getLutOffset() { return lutOffset; }
    public void setLutOffset(float lutOffset) { this.lutOffset = lutOffset; }
    public float getLutScale() { return lutScale; }
    public void setLutScale(float lutScale) { this.lutScale = lutScale; }
    public float getIntensity() { return intensity; }
    public void setIntensity(float intensity) { this.intensity = intensity; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public void setRowCount(int rowCount) { this.rowCount = rowCount; }
    public void setTileSize(int tileSize) { this.tileSize = tileSize; }
}
