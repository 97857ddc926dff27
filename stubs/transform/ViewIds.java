// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package transform;

import com.elmera.android.R;

public final class ViewIds {
    public static final int contentHolder = R.id.imgly_content_holder;
    public static final int cropImage = R.id.imgly_crop_image;
    public static final int iconView = R.id.imgly_icon_view;
    public static final int textView = R.id.imgly_text_view;

    private ViewIds() {
    }
}
