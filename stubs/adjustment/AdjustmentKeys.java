// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package adjustment;

import com.elmera.android.R;

public final class AdjustmentKeys {
    public static final int blacks = R.string.imgly_adjustment_blacks;
    public static final int brightness = R.string.imgly_adjustment_brightness;
    public static final int clarity = R.string.imgly_adjustment_clarity;
    public static final int color = R.string.imgly_adjustment_color;
    public static final int exposure = R.string.imgly_adjustment_exposure;
    public static final int gamma = R.string.imgly_adjustment_gamma;
    public static final int highlights = R.string.imgly_adjustment_highlights;
    public static final int saturation = R.string.imgly_adjustment_saturation;
    public static final int shadows = R.string.imgly_adjustment_shadows;
    public static final int sharpness = R.string.imgly_adjustment_sharpness;
    public static final int vignette = R.string.imgly_adjustment_vignette;
    public static final int whites = R.string.imgly_adjustment_whites;
    public static final int brilliance = R.string.imgly_adjustment_brilliance;

    private AdjustmentKeys() {
    }
}
