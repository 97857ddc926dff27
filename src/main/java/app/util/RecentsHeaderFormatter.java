/*
 * Builds the recents section header by putting a date label into the header string resource.
 */
package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.elmera.android.R;

/**
 * Class to gather format methods needed to format
 * the date header of the recents section
 */
public class RecentsHeaderFormatter {

    /**
     * Generate header for recents section.
     */
    public static String getRecentsHeader(
        Context context, long firstDate, long lastDate
    ) {
        String dateRange = getDateLabel(context, firstDate, lastDate);
        return context.getString(R.string.browse_recents_header_date, dateRange);
    }

    private static String getDateLabel(
        Context context, long firstDate, long lastDate
    ) {
        // Only lastDate picks the case, checked in order: 0 gives "no date", today gives "today",
        // and if adding 86400000 ms (24 hours) lands on today it gives "yesterday". Otherwise
        // firstDate..lastDate is formatted with the weekday and an abbreviated month.
        if (lastDate == 0) {
            return context.getString(R.string.generic_no_date_information);
        } else if (DateUtils.isToday(lastDate)) {
            return context.getString(R.string.generic_collection_section_date_today);
        } else if (DateUtils.isToday(lastDate + 86400000L)) {
            return context.getString(R.string.generic_collection_section_date_yesterday);
        } else {
            return DateUtils.formatDateRange(
                context, firstDate, lastDate,
                DateUtils.FORMAT_SHOW_WEEKDAY
                    | DateUtils.FORMAT_SHOW_DATE
                    | DateUtils.FORMAT_ABBREV_MONTH
            );
        }
    }
}
