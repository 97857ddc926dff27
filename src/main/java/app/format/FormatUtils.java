/*
 * Turns upload numbers into localized row texts from string resources. It gives bytes sent out of
 * total for a percentage, the bare percentage, and a waiting, done or failed label for a numeric
 * state.
 */
package app.format;

import android.content.Context;

import com.elmera.android.R;

import app.upload.data.ContentUpload;
import app.util.FileSizeFormatter;

/**
 * Texts of one upload row (item_upload_file_status): the size sent so far, the progress of the
 * upload under way (status 3) and the state of the others.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** "1.2 MB of 3 MB" for a progress in percent of size bytes. */
    public static String formatProgress(Context context, long size, int progress) {
        // Multiplies before dividing, so 3,000,000 bytes at 40 percent gives 1,200,000 bytes.
        // Integer division drops any fraction, so 150 bytes at 33 percent gives 4,950 / 100 = 49.
        return context.getString(R.string.upload_status_size_progress,
                FileSizeFormatter.formatFileSize(context, size * progress / 100),
                FileSizeFormatter.formatFileSize(context, size));
    }

    /** The progress in percent of the upload under way; a missing item shows 0%. */
    public static String formatItemDetails(Context context, ContentUpload item) {
        // A null item is shown as 0 rather than throwing.
        return context.getString(R.string.upload_status_progress, item != null ? item.getProgress() : 0);
    }

    /** 1 waits in the queue, 5 is uploaded; any other state (4 for one) failed. */
    public static String formatStatus(Context context, int status) {
        // Every value other than 1 and 5 takes the default branch, including 0, negative values
        // and 3.
        switch (status) {
            case 1:
                return context.getString(R.string.upload_status_waiting);
            case 5:
                return context.getString(R.string.upload_status_done);
            default:
                return context.getString(R.string.upload_status_failed);
        }
    }
}
