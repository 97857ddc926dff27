// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package res;

import com.elmera.android.R;

public final class LayoutIds {
    public static final int colorItem = R.layout.imgly_list_item_color;
    public static final int folderItem = R.layout.imgly_list_item_folder;
    public static final int plainItem = R.layout.imgly_list_item_plain;
    public static final int sizedColorItem = R.layout.imgly_list_item_sized_color;
    public static final int valueItem = R.layout.imgly_list_item_value;

    private LayoutIds() {
    }
}
