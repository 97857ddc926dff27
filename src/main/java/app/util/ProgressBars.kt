/*
 * Tints a progress bar's progress with a color resource resolved through the bar's own context,
 * using one color for every state.
 */
package app.util

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ProgressBars {

    fun setProgressColor(progressBar: ProgressBar, @ColorRes colorRes: Int) {
        progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, colorRes))
    }

}
