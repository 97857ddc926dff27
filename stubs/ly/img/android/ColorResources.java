// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package ly.img.android;

import com.elmera.android.R;

public final class ColorResources {
    public static final int backgroundColorId = R.color.imgly_background_color;

    private ColorResources() {
    }
}
