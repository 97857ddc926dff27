/*
 * Describes one share choice, whose text and icon may each come from a direct value or a resource
 * id.
 */
package app.share

import android.graphics.drawable.Drawable

data class ShareOption(
        val id: String,
        var title: CharSequence? = null,
        var titleRes: Int? = null,
        var icon: Drawable? = null,
        var iconRes: Int? = null
)
