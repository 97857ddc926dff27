// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package coreui;

import com.elmera.android.R;

public final class LayoutIds {
    public static final int colorOptionToolPanel = R.layout.imgly_panel_tool_color;
    public static final int menuToolPanel = R.layout.imgly_panel_tool_menu;

    private LayoutIds() {
    }
}
