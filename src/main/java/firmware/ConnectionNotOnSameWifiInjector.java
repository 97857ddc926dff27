/*
 * Injects the given SetupViewModel into a ConnectionNotOnSameWifiActivity by setting its field
 * directly.
 */
package firmware;

import com.elmera.app.ui.setup.firmwareupdate.updatefailed.ConnectionNotOnSameWifiActivity;

import setup.SetupViewModel;

public final class ConnectionNotOnSameWifiInjector {
    public static void inject(ConnectionNotOnSameWifiActivity target, SetupViewModel setupViewModel) {
        target.setupViewModel = setupViewModel;
    }
}
