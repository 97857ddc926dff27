/*
 * Only the contract is given here; the implementing screen decides how each call changes playback,
 * the sort popup and the progress display.
 */
package app.slideshow

import app.base.view.BaseView

/**
 * The slideshow screen as its presenter, its bindings (play button, sort popup) and the sync
 * events drive it.
 */
interface ItemViewModel : BaseView {
    /** Shows the content the slideshow starts from for the current order. */
    fun updateParams()

    fun showSortingPopup()

    /** "ascending", "descending" or "shuffle". */
    fun onOrderChanged(type: String)

    /** Whether this screen's slideshow runs on the TV. */
    fun updateActive(active: Boolean)

    fun resetProgressTime()

    fun stopSlideshowOnStart()

    fun onPlayClicked()

    fun onPlaybackStopped()
}
