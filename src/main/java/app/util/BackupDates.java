/*
 * Turns a last-backup time stored in whole seconds into the settings string that shows it as a
 * day/month/year date.
 */
package app.util;

import android.content.Context;

import com.elmera.android.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Utility class used to handle dates in the right format for UI presentation
 */
public class BackupDates {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public static String formatLastBackup(Context context, int lastUsbBackup) {
        // Zero or a negative value means no backup was recorded, and the caller gets null instead
        // of a string.
        if (lastUsbBackup > 0) {
            // The stored value is in seconds but the formatter takes epoch milliseconds, so 1000
            // becomes 1,000,000.
            long actualTimestamp = TimeUnit.SECONDS.toMillis(lastUsbBackup);
            return context.getString(R.string.settings_usb_drives_backup_last_backed_up_at,
                    dateFormat.format(actualTimestamp));
        }
        return null;
    }
}
