package app.ui.viewtags

import com.elmera.android.R

/**
 * Keys of the tags views carry.
 */
object ViewTags {
    /** The sort type a sort option stands for. */
    val SORT_TYPE = R.id.tag_sort_type
}
