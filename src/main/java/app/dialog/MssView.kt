/*
 * Several callbacks take their JSON as a nullable string, so an implementation must handle a
 * missing payload. shouldAnimate and showsNavbar let the presenter query display settings.
 */
package app.dialog

import app.base.view.ActivityView

/**
 * The screen that shows a device-served (MSS) page in a web view: what MssPresenter asks of it.
 */
interface MssView : ActivityView {
    fun evaluateJavascript(javascript: String)

    fun showActionBottomSheet(json: String?)

    fun openNewScreen(path: String)

    fun showModal(json: String?)

    fun showAlertDialog(json: String?)

    fun loadUrl(url: String)

    fun shouldAnimate(): Boolean

    fun onCloseRequested()

    fun showsNavbar(): Boolean
}
