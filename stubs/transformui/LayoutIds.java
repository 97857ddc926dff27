// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package transformui;

import com.elmera.android.R;

public final class LayoutIds {
    public static final int transformToolPanel = R.layout.imgly_panel_tool_transform;

    private LayoutIds() {
    }
}
