/*
 * What EditorPresenter calls on the screen; the screen also receives typed PINs as a
 * PinInputListener.
 */
package pinentry

import app.base.view.ActivityView

/**
 * The PIN screen, as its presenter and its layout see it.
 */
interface PinPresenter : ActivityView, PinInputListener {
    fun showPinCreatedDialog()

    fun showPinChangedDialog()

    fun showPinMismatchDialog()

    fun showIncorrectPinDialog()

    fun onPinVerified()

    fun onForgotPinClicked()

    fun clearPinInput()
}
