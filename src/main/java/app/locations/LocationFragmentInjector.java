/*
 * Static setters that assign a UserStatus and a PreferenceStore to the matching LocationFragment
 * fields. They only assign, with no null check, so those fields must be public.
 */
package app.locations;

import com.elmera.app.ui.main.browse.map.location.LocationFragment;

import app.config.UserStatus;
import app.preferences.PreferenceStore;

/**
 * Sets the injected fields of {@link LocationFragment}.
 */
public final class LocationFragmentInjector {

    public static void injectUserStatus(LocationFragment fragment, UserStatus userStatus) {

        fragment.userStatus = userStatus;
    }

    public static void injectPreferenceStore(LocationFragment fragment, PreferenceStore preferenceStore) {
        fragment.preferenceStore = preferenceStore;
    }
}
