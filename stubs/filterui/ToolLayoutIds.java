// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filterui;

import com.elmera.android.R;

public final class ToolLayoutIds {
    public static final int filterToolPanel = R.layout.imgly_panel_tool_filter;

    private ToolLayoutIds() {
    }
}
