/*
 * Calls DateParser.parse with a null first argument and the US locale, then checks which calendar
 * fields it recognised, in what order, and the values it set. One date is returned for text made
 * only of date words, and an empty list as soon as any word is not a date word.
 */
package app.search.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * The date search reads dates out of the typed text: years, months, weekdays and a day beside a
 * month; any other word makes the text no date.
 */
public class DateParserTest {

    @Test
    public void readsMonthYearAndDay() {
        List<DateParser.ParsedDate> dates = DateParser.parse(null, Locale.US, "3 March 2019");
        assertEquals(1, dates.size());
        DateParser.ParsedDate date = dates.get(0);
        // The day comes first in the text, yet DAY_OF_MONTH is listed last, after MONTH and YEAR.
        assertEquals(Arrays.asList(Calendar.MONTH, Calendar.YEAR, Calendar.DAY_OF_MONTH), date.getFields());
        assertEquals(2019, date.getCalendar().get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.getCalendar().get(Calendar.MONTH));
        assertEquals(3, date.getCalendar().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void readsShortNamesAndWeekdays() {
        // The three-letter names "sun" and "dec" are accepted, and the comma between them does not
        // stop the parse. Here the fields follow the text order.
        DateParser.ParsedDate date = DateParser.parse(null, Locale.US, "sun, dec").get(0);
        assertEquals(Arrays.asList(Calendar.DAY_OF_WEEK, Calendar.MONTH), date.getFields());
        assertEquals(Calendar.SUNDAY, date.getCalendar().get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.DECEMBER, date.getCalendar().get(Calendar.MONTH));
    }

    @Test
    public void otherTextIsNoDate() {
        assertTrue(DateParser.parse(null, Locale.US, "beach").isEmpty());
        // A single unknown word empties the result, even though the text also contains a valid
        // month.
        assertTrue(DateParser.parse(null, Locale.US, "march beach").isEmpty());
        // a bare number is a day only beside a month
        assertTrue(DateParser.parse(null, Locale.US, "12").isEmpty());
    }
}
