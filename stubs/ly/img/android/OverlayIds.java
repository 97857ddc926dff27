// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package ly.img.android;

import com.elmera.android.R;

public final class OverlayIds {
    public static final int CANVAS = R.id.imgly_canvas;
    public static final int confirmationOverlay = R.id.imgly_confirmation_overlay;
    public static final int infoOverlay = R.id.imgly_info_overlay;

    private OverlayIds() {
    }
}
