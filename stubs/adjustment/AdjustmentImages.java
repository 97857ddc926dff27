// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package adjustment;

import com.elmera.android.R;

public final class AdjustmentImages {
    public static final int blacks = R.drawable.imgly_icon_option_blacks;
    public static final int brightness = R.drawable.imgly_icon_option_brightness;
    public static final int clarity = R.drawable.imgly_icon_option_clarity;
    public static final int color = R.drawable.imgly_icon_option_color;
    public static final int exposure = R.drawable.imgly_icon_option_exposure;
    public static final int gamma = R.drawable.imgly_icon_option_gamma;
    public static final int highlights = R.drawable.imgly_icon_option_highlights;
    public static final int saturation = R.drawable.imgly_icon_option_saturation;
    public static final int shadows = R.drawable.imgly_icon_option_shadows;
    public static final int sharpness = R.drawable.imgly_icon_option_sharpness;
    public static final int vignette = R.drawable.imgly_icon_option_vignette;
    public static final int whites = R.drawable.imgly_icon_option_whites;

    private AdjustmentImages() {
    }
}
