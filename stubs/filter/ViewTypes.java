// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filter;

import com.elmera.android.R;

public final class ViewTypes {
    public static final int item = R.layout.imgly_list_item_filter;
    public static final int subItem = R.layout.imgly_list_item_filter_sub;

    private ViewTypes() {
    }
}
