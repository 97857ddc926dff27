// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package filter;

import com.elmera.android.R;

public final class ViewIds {
    public static final int contentHolder = R.id.imgly_content_holder;
    public static final int filterPreview = R.id.imgly_filter_preview;
    public static final int labelTextView = R.id.imgly_label_text_view;
    public static final int valueTextView = R.id.imgly_value_text_view;

    private ViewIds() {
    }
}
