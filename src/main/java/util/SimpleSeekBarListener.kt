/*
 * Gives both touch callbacks empty bodies, so an implementer writes only onProgressChanged.
 */
package util

import android.widget.SeekBar

/**
 * A seek bar listener for callers that only follow the progress: the touch callbacks do nothing.
 */
interface SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
