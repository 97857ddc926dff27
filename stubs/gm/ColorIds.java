// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package gm;

import com.elmera.android.R;

public final class ColorIds {
    public static final int balloonBackground = R.color.imgly_balloon_background;
    public static final int balloonText = R.color.imgly_balloon_text;

    private ColorIds() {
    }
}
