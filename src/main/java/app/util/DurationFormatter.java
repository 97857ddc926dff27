/*
 * Turns seconds into a clock string and drops the fraction: 3725.9 gives 01:02:05, 125 gives
 * 02:05, and null gives null.
 */
package app.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    public static String format(Double duration) {
        if (duration == null) return null;
        int seconds = duration.intValue();
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long min = TimeUnit.SECONDS.toMinutes(seconds) % 60;
        long sec = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, min, sec);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", min, sec);
        }
    }
}
