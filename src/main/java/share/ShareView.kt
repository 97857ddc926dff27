/*
 * Callbacks that SharePresenter makes to the dialog when the download ends, plus its lifecycle
 * owner.
 */
package share

import androidx.lifecycle.LifecycleOwner

/**
 * The download-and-share dialog, as SharePresenter drives it.
 */
interface ShareView {
    /** The files are on the phone: hand them to the chosen app. */
    fun onConfirmed()

    /** Nothing was shared: the device is not reachable. */
    fun onCancelled()

    /** The download failed. */
    fun onRejected()

    /**
     * Scopes the work observer.
     */
    fun getLifecycleOwner(): LifecycleOwner
}
