// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package res;

import com.elmera.android.R;

public final class DefaultResourceIds {
    public static final int resetIcon = R.drawable.imgly_icon_reset;

    private DefaultResourceIds() {
    }
}
