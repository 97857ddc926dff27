/*
 * Presenter callbacks to the screen: refresh the search layout, react to a cleared search, and
 * open preference setup.
 */
package clientsetup

import app.base.view.ActivityView

/**
 * The screen that connects the app as a client of an existing device on the LAN.
 */
interface ClientSetupView : ActivityView {
    fun updateSearchLayout()

    fun onSearchCleared()

    fun onPreferenceSetupRequested()
}
