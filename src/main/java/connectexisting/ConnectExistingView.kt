/*
 * Adds to ActivityView the two outcomes of the user lookup: no users at all, or a list to pick
 * from.
 */
package connectexisting

import app.base.view.ActivityView
import com.elmera.commons.model.users.User

/**
 * The screen that looks for an existing device on the phone's Wi-Fi.
 */
interface ConnectExistingView : ActivityView {
    fun showNoUsersWarning()

    fun showUserList(users: ArrayList<User>, autoLogin: Boolean)
}
