package app.locations;

import com.elmera.app.ui.main.browse.map.location.LocationFragment;

import app.config.UserStatus;
import app.preferences.PreferenceStore;

/**
 * Sets the injected fields of {@link LocationFragment}.
 */
public final class LocationFragmentInjector {

    /**
     * Sets the fragment's userStatus field directly.
     */
    public static void injectPresenter(LocationFragment f, UserStatus net) {

        f.userStatus = net;
    }

    /**
     * Sets the fragment's preferenceStore field directly.
     */
    public static void injectTracker(LocationFragment f, PreferenceStore t) {
        f.preferenceStore = t;
    }
}
