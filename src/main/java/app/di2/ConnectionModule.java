/*
 * Supplies the PIN reset presenter, built new on every call from the API client and preference
 * store that are passed in.
 */
package app.di2;

import app.pinreset.PinResetPresenter;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

/**
 * Module of the PIN reset screen, which waits for the device to approve the reset.
 */
public class ConnectionModule {

    PinResetPresenter provideService(MonumentApiClient monumentApiClient, PreferenceStore preferences) {
        return new PinResetPresenter(monumentApiClient, preferences);
    }
}
