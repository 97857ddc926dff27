// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package coreui;

import com.elmera.android.R;

public final class WidgetIds {
    public static final int colorPicker = R.id.imgly_color_picker;
    public static final int listView = R.id.imgly_list_view;
    public static final int recyclerView = R.id.imgly_recycler_view;

    private WidgetIds() {
    }
}
