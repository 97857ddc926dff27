/*
 * Assigns the given UserSharePresenter directly to OfflineUsersActivity's presenter field, with no
 * checks.
 */
package app.ui.offlineusers;

import com.elmera.app.ui.main.settings.users.offline.OfflineUsersActivity;

public final class OfflineUsersInjector {

    public static void injectPresenter(OfflineUsersActivity activity, UserSharePresenter presenter) {
        activity.presenter = presenter;
    }
}
