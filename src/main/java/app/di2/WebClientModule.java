/*
 * Builds a MapPresenter from the preferences, resource strings and user status, passed to the
 * constructor in that order, a new instance on each call.
 */
package app.di2;

import app.config.UserStatus;
import app.map.MapPresenter;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;

public class WebClientModule {

    MapPresenter createWebClient(PreferenceStore preferenceStore, ResourceStrings strings, UserStatus userStatus) {
        return new MapPresenter(preferenceStore, strings, userStatus);
    }
}
