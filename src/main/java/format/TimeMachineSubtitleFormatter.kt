/*
 * Formats a time machine subtitle by taking the smallest yearAgo among the items and turning it
 * into a plural string.
 */
package format

import android.content.Context
import com.elmera.android.R
import com.elmera.commons.database.model.TimeMachineItem
import formatter.SubtitleFormatter

/**
 * The time machine tile's subtitle: how many years ago its most recent year is ("1 year ago"), or
 * nothing when there is no year.
 */
class TimeMachineSubtitleFormatter(
    private val context: Context,
    private val items: List<TimeMachineItem>
) : SubtitleFormatter {
    override fun format(): String? {
        // Items of 1, 3 and 5 years ago give 1; an empty list returns null before any resource
        // lookup.
        val yearsAgo = items.minOfOrNull { it.yearAgo } ?: return null
        return context.resources.getQuantityString(R.plurals.quantity_years, yearsAgo, yearsAgo)
    }
}
