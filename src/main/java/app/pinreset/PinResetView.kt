/*
 * Callbacks the PIN reset flow drives: the masked address, the email confirmation, then finishing.
 */
package app.pinreset

import app.base.view.ActivityView

/**
 * The screen that waits for the PIN reset to be approved by email.
 */
interface PinResetView : ActivityView {
    fun showMaskedEmail(maskedEmailAddress: String)

    fun showEmailConfirmed()

    fun finishFlow()
}
