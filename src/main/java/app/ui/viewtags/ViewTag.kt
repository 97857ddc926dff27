package app.ui.viewtags

import android.view.View
import app.sort.SortOrder as SortType

/**
 * Attaches a [SortType] as the tag of the view.
 */
inline fun View.attachTag(type: SortType) = setTag(ViewTags.SORT_TYPE, type)
