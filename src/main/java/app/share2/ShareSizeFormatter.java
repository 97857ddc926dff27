/*
 * Builds size labels for the photo share screen by filling string resources with pixel dimensions.
 * Formatting uses Locale.US, so the numbers stay in ASCII digits whatever the device locale.
 */
package app.share2;

import android.content.Context;

import com.elmera.android.R;

import java.util.Locale;

public class ShareSizeFormatter {

  public static String formatLargeSize(Context context, int maxX, int maxY) {
    return String.format(Locale.US,
        context.getString(R.string.photo_share_size_selection_large), maxX,
        maxY);
  }

  /**
   * Arguments are passed as prefix, width, height, so the resource string must take them in that
   * order.
   */
  public static String formatActualSize(Context context, String prefix, int maxX, int maxY) {
    return String.format(Locale.US,
        context.getString(R.string.photo_share_size_selection_actual_size), prefix,
        maxX, maxY);
  }
}
