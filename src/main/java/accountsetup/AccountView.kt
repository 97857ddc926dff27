/*
 * Lets the sign-in presenter show the prompt and the no-internet dialog.
 */
package accountsetup

import app.base.view.ActivityView

/**
 * The email screen of the cloud sign-in.
 */
interface AccountView : ActivityView {
    fun showMonument1Prompt()

    fun showInternetRequiredDialog()
}
