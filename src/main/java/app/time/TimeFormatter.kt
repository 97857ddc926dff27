/*
 * Locale.US keeps ASCII digits on any device; minutes are not padded, so 12 and 0 give "12:00".
 */
package app.time

import java.util.Locale

/**
 * Durations as the slideshow shows them, minutes and two-digit seconds: 1 and 5 give "1:05".
 */
object TimeFormatter {
    @JvmStatic
    fun format(minutes: Int, seconds: Int): String = String.format(Locale.US, "%d:%02d", minutes, seconds)
}
