package com.elmera.app.ui.contents.edit.date

import app.base.view.BasePresenter
import app.contents.model.DateTimeInfo
import app.input.Args
import app.strings.ResourceStrings
import app.util.DateUtils
import com.elmera.android.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date and time a content was taken, as the editor changes it: read from the date and time
 * strings the photo's information shows, set field by field (the hour in 12-hour form with AM/PM),
 * and given back as Args with the time in seconds.
 */
class DateEditor(
    private val viewModel: DateEditViewModel,
    private val strings: ResourceStrings
) : BasePresenter<ContentsEditDateActivity>() {

    private val calendar: Calendar = Calendar.getInstance()

    /** Starts from the shown date and time; what cannot be read starts from now. */
    fun load(date: String?, time: String?) {
        calendar.time = parse("${date.orEmpty()} ${time.orEmpty()}") ?: Date()
        update()
    }

    fun isPm(): Boolean = calendar.get(Calendar.AM_PM) == Calendar.PM

    fun setPm(pm: Boolean) {
        calendar.set(Calendar.AM_PM, if (pm) Calendar.PM else Calendar.AM)
        update()
    }

    /**
     * Takes the fields as typed: month 1-12, day 1-31, hour 1-12, minute 0-59. Returns false, and
     * keeps the last valid date, when one is out of range or the day does not exist in that month.
     */
    fun setFields(year: Int, month: Int, day: Int, hour: Int, minute: Int): Boolean {
        if (month !in 1..12 || hour !in 1..12 || minute !in 0..59 || year < 1) return false
        val check = Calendar.getInstance()
        check.clear()
        check.set(year, month - 1, 1)
        if (day !in 1..check.getActualMaximum(Calendar.DAY_OF_MONTH)) return false
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR, hour % 12)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        update()
        return true
    }

    fun get(field: Int): Int = when (field) {
        Calendar.MONTH -> calendar.get(Calendar.MONTH) + 1
        Calendar.HOUR -> calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        else -> calendar.get(field)
    }

    fun result(): Args {
        val date = calendar.time
        return Args(DateTimeInfo(date.time, DateUtils.formatFullDate(date), DateUtils.formatTime(date)))
    }

    private fun update() {
        viewModel.pmChecked.set(isPm())
        viewModel.dateText.set(strings.format(R.string.generic_two_strings,
            DateUtils.formatFullDate(calendar.time), DateUtils.formatTime(calendar.time)))
    }

    private fun parse(text: String): Date? {
        val formats = listOf(
            // the date and the time as the information shows them (DateUtils), joined by a space
            SimpleDateFormat((java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL) as SimpleDateFormat).toPattern()
                    + " " + (java.text.DateFormat.getTimeInstance() as SimpleDateFormat).toPattern()),
            SimpleDateFormat("MMMM dd yyyy h:mm:ss a", Locale.getDefault()),
            SimpleDateFormat("MMMM dd yyyy h:mm a", Locale.getDefault())
        )
        for (format in formats) {
            try {
                return format.parse(text.trim())
            } catch (e: ParseException) {
                // the next form
            }
        }
        return null
    }
}
