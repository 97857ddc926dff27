// Stand-in for the photo editor SDK's themed layout inflater helpers.
package hm

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

object InflaterUtils {
    /** An inflater for the context, themed with the given style when there is one. */
    @JvmStatic
    fun themedInflater(context: Context, style: Int): LayoutInflater =
        LayoutInflater.from(if (style > 0) ContextThemeWrapper(context, style) else context)
}

fun Context.themedLayoutInflater(style: Int): LayoutInflater = InflaterUtils.themedInflater(this, style)
