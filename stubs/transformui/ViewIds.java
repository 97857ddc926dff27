// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package transformui;

import com.elmera.android.R;

public final class ViewIds {
    public static final int angleSlider = R.id.imgly_angle_slider;
    public static final int firstImageView = R.id.imgly_first_image_view;
    public static final int secondImageView = R.id.imgly_second_image_view;

    private ViewIds() {
    }
}
