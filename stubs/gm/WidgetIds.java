// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package gm;

import com.elmera.android.R;

public final class WidgetIds {
    public static final int contentContainer = R.id.imgly_content_container;
    public static final int tabBar = R.id.imgly_tab_bar;
    public static final int tabList = R.id.imgly_tab_list;

    private WidgetIds() {
    }
}
