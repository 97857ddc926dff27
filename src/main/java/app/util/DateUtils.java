/*
 * Converts stored Unix-second timestamps and Content taken fields into Calendars and display
 * strings. Every conversion uses the device's default time zone, and every seconds argument is
 * multiplied by 1000 before it reaches Calendar. The formatters differ only in locale and pattern:
 * most follow the device locale's styles, and one fixes English.
 */
package app.util;

import com.elmera.commons.database.model.Content;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    private static final long SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1);

    /**
     * Builds a Calendar in the default time zone from the stored taken fields; the month is passed
     * straight to Calendar.MONTH, which counts from 0, and milliseconds keep the current time's
     * value.
     */
    public static Calendar toCalendar(Content content) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, content.getTakenYear());
        calendar.set(Calendar.MONTH, content.getTakenMonth());
        calendar.set(Calendar.DAY_OF_MONTH, content.getTakenDay());
        calendar.set(Calendar.HOUR_OF_DAY, content.getTakenHour());
        calendar.set(Calendar.MINUTE, content.getTakenMinute());
        // The cast binds before the modulo, so getTakenAt is narrowed to int first and only its
        // low 32 bits feed the seconds; a negative result would let Calendar roll the minute back.
        int second = (int) content.getTakenAt() % 60;
        calendar.set(Calendar.SECOND, second);
        return calendar;
    }

    public static String formatDateEnglish(Long unixTimeSeconds) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are scaled to milliseconds, for example 1,700,000,000 becomes 1,700,000,000,000;
        // a null argument throws on unboxing.
        calendar.setTimeInMillis(unixTimeSeconds * 1000);
        // The output is a two-digit day, an abbreviated English month name and a four-digit year,
        // whatever the device locale is.
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    public static String formatDate(long unixTimeSeconds) {
        Calendar calendar = Calendar.getInstance();
        // Unlike formatDateEnglish, this takes a primitive, so null cannot reach it, and the
        // layout comes from the device locale's default date style.
        calendar.setTimeInMillis(unixTimeSeconds * 1000);
        return DateFormat.getDateInstance().format(calendar.getTime());
    }

    /**
     * Both arguments are Unix seconds; days are compared in the default time zone by year plus day
     * of year, so Dec 31 and Jan 1 of the next year never match.
     */
    public static boolean isSameDay(long day1, long day2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(day1 * 1000);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(day2 * 1000);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatFullDate(Date date) {
        // FULL style spells out the weekday and month in the device locale.
        return DateFormat.getDateInstance(DateFormat.FULL).format(date);
    }

    public static String formatMonthDayYear(Date date) {
        // Gives the full month name, a two-digit day and the year, with no separators, using the
        // device locale's month names.
        return new SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(date);
    }

    public static String formatTime(Date date) {
        // Uses the device locale's default time style and the default time zone.
        return DateFormat.getTimeInstance().format(date);
    }

}
