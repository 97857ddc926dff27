// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package resources;

import com.elmera.android.R;

public final class WidgetIds {
    public static final int COLOR_VIEW = R.id.imgly_color_view;
    public static final int CONTENT_HOLDER = R.id.imgly_content_holder;
    public static final int IMAGE_VIEW = R.id.imgly_image_view;
    public static final int ITEM_OPTION_ICON = R.id.imgly_item_option_icon;
    public static final int TEXT_VIEW = R.id.imgly_text_view;
    public static final int cancelButton = R.id.imgly_cancel_button;
    public static final int confirmButton = R.id.imgly_confirm_button;
    public static final int contentText = R.id.imgly_content_text;
    public static final int editor_root = R.id.imgly_editor_root;
    public static final int overlayBackground = R.id.imgly_overlay_background;
    public static final int titleText = R.id.imgly_title_text;

    private WidgetIds() {
    }
}
