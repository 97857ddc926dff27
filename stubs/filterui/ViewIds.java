// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filterui;

import com.elmera.android.R;

public final class ViewIds {
    public static final int seekSlider = R.id.imgly_seek_slider;

    private ViewIds() {
    }
}
