/*
 * Results the serial lookup reports: no users, old firmware, device not found, or a user list
 * together with whether a new user may be added.
 */
package app.setup.device

import app.base.view.ActivityView
import com.elmera.commons.model.users.User

/**
 * The screen where the user types the device's serial number.
 */
interface ManualSerialEntryView : ActivityView {
    fun showNoUsersWarning()

    fun showOldFirmwareWarning()

    fun showMonumentNotFoundError()

    fun showUserList(users: ArrayList<User>, newUserAllowed: Boolean)
}
