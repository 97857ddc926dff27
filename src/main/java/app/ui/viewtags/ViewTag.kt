package app.ui.viewtags

import android.view.View
import app.sort.SortOrder

/**
 * Attaches a [SortOrder] as the tag of the view.
 */
inline fun View.attachTag(type: SortOrder) = setTag(ViewTags.SORT_TYPE, type)
