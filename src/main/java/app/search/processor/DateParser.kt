/*
 * Assigns each token of the query to at most one Calendar field and returns one ParsedDate, or an
 * empty list. Month and weekday names come from the DateFormatSymbols of the given locale, or of
 * the default locale.
 */
package app.search.processor

import io.realm.Realm
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Reads a date out of search text: a year ("2019"), a month ("march", "mar"), a weekday
 * ("sunday"), a day of the month next to a month ("3 march"), or several of these together.
 * Every word must be one of them, else the text is not a date.
 */
object DateParser {

    /** The recognised Calendar fields and their values in the calendar. */
    class ParsedDate(val fields: List<Int>, val calendar: Calendar)

    @JvmStatic
    fun parse(realm: Realm?, locale: Locale?, query: String): List<ParsedDate> {
        val symbols = DateFormatSymbols.getInstance(locale ?: Locale.getDefault())
        val calendar = Calendar.getInstance()
        /**
         * clear() drops the current time, so fields the text does not name stay unset instead of
         * taking today's values.
         */
        calendar.clear()
        val fields = ArrayList<Int>()
        var day: Int? = null
        /**
         * Splitting on space, comma, period and slash turns "3 March, 2019" into day 3, MONTH 2
         * and YEAR 2019.
         */
        for (word in query.lowercase().split(' ', ',', '.', '/').filter { it.isNotEmpty() }) {
            val number = word.toIntOrNull()
            when {
                // Branch order matters: a second four-digit number, a second day number, or a
                // repeated month or weekday matches no branch and rejects the whole text, and so
                // do 0 and the numbers 32 to 999.
                number != null && number in 1000..9999 && Calendar.YEAR !in fields -> {
                    calendar.set(Calendar.YEAR, number)
                    fields.add(Calendar.YEAR)
                }
                number != null && number in 1..31 && day == null -> day = number
                indexOfName(symbols.months, symbols.shortMonths, word) >= 0 && Calendar.MONTH !in fields -> {
                    calendar.set(Calendar.MONTH, indexOfName(symbols.months, symbols.shortMonths, word))
                    fields.add(Calendar.MONTH)
                }
                indexOfName(symbols.weekdays, symbols.shortWeekdays, word) >= 0 && Calendar.DAY_OF_WEEK !in fields -> {
                    // The weekday arrays have an empty slot 0, so the index found equals the
                    // Calendar constant, with Sunday as 1.
                    calendar.set(Calendar.DAY_OF_WEEK, indexOfName(symbols.weekdays, symbols.shortWeekdays, word))
                    fields.add(Calendar.DAY_OF_WEEK)
                }
                else -> return emptyList()
            }
        }
        if (day != null) {
            // a bare number is a day only beside a month
            if (Calendar.MONTH !in fields) return emptyList()
            calendar.set(Calendar.DAY_OF_MONTH, day)
            fields.add(Calendar.DAY_OF_MONTH)
        }
        return if (fields.isEmpty()) emptyList() else listOf(ParsedDate(fields, calendar))
    }

    private fun indexOfName(names: Array<String>, shortNames: Array<String>, word: String): Int {
        // Empty names are skipped because the month arrays end with an empty thirteenth entry; a
        // trailing dot is dropped from short names, so "mar" matches a locale's "mar.".
        val index = names.indexOfFirst { it.isNotEmpty() && it.lowercase() == word }
        if (index >= 0) return index
        return shortNames.indexOfFirst { it.isNotEmpty() && it.lowercase().trimEnd('.') == word }
    }
}
