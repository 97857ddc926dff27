/*
 * Formats the last upload time into the upload_status_done_at string.
 */
package formatting;

import android.content.Context;
import android.text.format.DateUtils;

import com.elmera.android.R;

/**
 * The footer of the upload status screen: when the last upload finished (milliseconds), or
 * nothing while no upload has finished (0).
 */
public final class UploadFormatter {

    private UploadFormatter() {
    }

    public static String format(Context context, long uploadTime) {
        // Zero and negative times both give an empty string instead of a date at the epoch.
        if (uploadTime <= 0) {
            return "";
        }
        // The date and time follow the device's locale and settings.
        return context.getString(R.string.upload_status_done_at, DateUtils.formatDateTime(context, uploadTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }
}
