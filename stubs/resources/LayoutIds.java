// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package resources;

import com.elmera.android.R;

public final class LayoutIds {
    public static final int confirmationOverlay = R.layout.imgly_widget_confirmation_overlay;
    public static final int editor_activity = R.layout.imgly_activity_editor;
    public static final int infoOverlay = R.layout.imgly_widget_info_overlay;

    private LayoutIds() {
    }
}
