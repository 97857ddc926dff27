/*
 * Adapts BottomSheetBehavior's two-method callback to a single lambda, so callers react only to
 * state changes and slide offsets are ignored.
 */
package app.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet callback that hands each state change (the sheet, its new state) to one function.
 */
class BottomSheetStateListener(private val onState: (View, Int) -> Unit) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = onState(bottomSheet, newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
