// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filter;

import com.elmera.android.R;

public final class StringIds {
    public static final int filterIntensity = R.string.imgly_filter_intensity;

    private StringIds() {
    }
}
