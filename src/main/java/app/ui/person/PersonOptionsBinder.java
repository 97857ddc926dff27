package app.ui.person;

import com.elmera.app.ui.main.browse.persons.content.PersonOptionsDialog;

import app.config.UserStatus;

/**
 * PersonOptionsBinder injects user status into {@link PersonOptionsDialog}
 */
public final class PersonOptionsBinder {
    /**
     * prepare person options dialog with user status
     * 
     * @param dialog to inject with user status
     * @param userStatus object
     */
    public static void setUserStatus(PersonOptionsDialog dialog, UserStatus userStatus) {
        // Writes the field directly on the dialog, so it must run before the dialog reads
        // userStatus.
        dialog.userStatus = userStatus;
    }
}
