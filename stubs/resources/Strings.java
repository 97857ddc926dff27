// Stand-in for the photo editor SDK's resource ids of this group (its R): they point at the app's resources.
package resources;

import com.elmera.android.R;

public final class Strings {
    public static final int exit_confirmation_photo = R.string.imgly_exit_confirmation_photo;
    public static final int exit_confirmation_video = R.string.imgly_exit_confirmation_video;
    public static final int storage_permission_cancel = R.string.imgly_storage_permission_cancel;
    public static final int storage_permission_denied_toast = R.string.imgly_storage_permission_denied_toast;
    public static final int storage_permission_message = R.string.imgly_storage_permission_message;
    public static final int storage_permission_open_settings = R.string.imgly_storage_permission_open_settings;
    public static final int storage_permission_title = R.string.imgly_storage_permission_title;
    public static final int text_somethingWentWrongAlert = R.string.imgly_text_something_went_wrong_alert;
    public static final int text_videoTooShortAlert = R.string.imgly_text_video_too_short_alert;
    public static final int title_somethingWentWrongAlert = R.string.imgly_title_something_went_wrong_alert;
    public static final int title_videoTooShortAlert = R.string.imgly_title_video_too_short_alert;
    public static final int trim_too_short_message = R.string.imgly_trim_too_short_message;
    public static final int trim_too_short_no = R.string.imgly_trim_too_short_no;
    public static final int trim_too_short_title = R.string.imgly_trim_too_short_title;
    public static final int trim_too_short_yes = R.string.imgly_trim_too_short_yes;

    private Strings() {
    }
}
