// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package gm;

import com.elmera.android.R;

public final class LayoutIds {
    public static final int pageTitleItem = R.layout.imgly_list_item_page_title;
    public static final int tab_bar = R.layout.imgly_widget_tab_bar;
    public static final int titleBar = R.layout.imgly_widget_title_bar;
    public static final int titleBarText = R.layout.imgly_widget_title_bar_text;

    private LayoutIds() {
    }
}
