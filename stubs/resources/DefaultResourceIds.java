// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package resources;

import com.elmera.android.R;

public final class DefaultResourceIds {
    public static final int SEEK_SLIDER_THUMB = R.drawable.imgly_slider_thumb;
    public static final int brilliance = R.drawable.imgly_icon_option_brilliance;
    public static final int angle = R.string.imgly_adjustment_angle;
    public static final int blur = R.string.imgly_adjustment_blur;

    private DefaultResourceIds() {
    }
}
