// Stand-in for the photo editor SDK's duotone program, the concrete form of the DuotoneFilter shaders (part of the
// GL stand-in).
package effects;

import android.graphics.Color;

public class GlProgramDuoTone extends DuotoneFilter {
    private int lightColor;
    private int darkColor;

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int color) {
        lightColor = color;
        setLight(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }

    public int getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(int color) {
        darkColor = color;
        setDark(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }
}
