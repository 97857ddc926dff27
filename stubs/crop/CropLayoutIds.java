// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package crop;

import com.elmera.android.R;

public final class CropLayoutIds {
    public static final int headerLayout = R.layout.imgly_list_item_crop_mask;
    public static final int itemLayout = R.layout.imgly_list_item_crop;

    private CropLayoutIds() {
    }
}
