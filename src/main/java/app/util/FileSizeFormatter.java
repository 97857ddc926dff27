/*
 * Formats a byte count in powers of 1000 with up to two decimals and a unit label taken from
 * resources.
 */
package app.util;

import android.content.Context;

import com.elmera.android.R;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    public static String formatFileSize(Context context, long fileSize) {
        if (fileSize <= 0) {
            return "0";
        }
        String[] units = context.getResources().getStringArray(R.array.file_size_unit_array);
        // For example, 1,500,000 bytes gives a log10 of 6.18; divided by 3 that is 2.06, truncated
        // to 2, so the result is 1.5 followed by units[2].
        int digitGroups = (int) (Math.log10(fileSize)/Math.log10(1000));
        return new DecimalFormat("#,##0.##").format(fileSize/ Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }
}
