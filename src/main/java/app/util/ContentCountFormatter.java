package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.elmera.android.R;

/**
 * Class to gather format methods needed to format numbers representing content counts
 */
public class ContentCountFormatter {

    public static String getItemsSummary(Context context, int photoCount, int videoCount) {
        String photoFormat =
            NumberFormatter.formatNumber(context, photoCount);
        String videoFormat =
            NumberFormatter.formatNumber(context, videoCount);

        String photoText = context.getResources().getQuantityString(
            R.plurals.quantity_photos, photoCount, photoFormat
        );
        String videoText = context.getResources().getQuantityString(
            R.plurals.quantity_videos, videoCount, videoFormat
        );

        if (photoCount != 0 && videoCount != 0) {
            return context.getString(R.string.content_number, photoText, videoText);
        } else if (photoCount == 0 && videoCount == 0) {
            return context.getResources().getString(R.string.generic_no_items);
        } else if (videoCount != 0) {
            return videoText;
        }
        return photoText;
    }

    /**
     * Generate label for contents (based on the given
     * count, and the upload limit).
     */
    public static String getContentsLabel(
        Context context, int contentCount, int uploadLimit
    ) {
        Resources r = context.getResources();
        if (contentCount == 0) {
            return r.getString(R.string.generic_no_items);
        } else {
            String formattedContentCount = NumberFormatter.formatNumber(context, contentCount);
            if (uploadLimit == 0 || contentCount < uploadLimit) {
                return r.getQuantityString(
                    R.plurals.quantity_contents, contentCount, formattedContentCount
                );
            } else { // Limited number of items based on the upload limit.
                return r.getQuantityString(
                    R.plurals.quantity_contents_limited, uploadLimit, formattedContentCount
                );
            }
        }
    }

    /**
     * Generate label for contents.
     */
    public static String getContentsCountText(Context context, int contentCount) {
        return getContentsLabel(context, contentCount, 0);
    }

    /**
     * Formats the count with a "+ " prefix; counts of 1000 and more
     * are shown in thousands.
     */
    public static String formatCountWithPlus(int count) {
        return "+ " + (count >= 1000 ? (count / 1000) + "" : count);
    }

    public static String formatCountShort(int count) {
        return "" + (count >= 1000 ? (count / 1000) + "" : count);
    }
}
