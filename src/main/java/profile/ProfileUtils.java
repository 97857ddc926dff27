/*
 * Static checks on the stored PIN state. isPinEnabled needs both the switch on and a stored hash,
 * so a switch that is on with no hash counts as off.
 */
package profile;

import app.preferences.PreferenceStore;

/**
 * The PIN that guards the app and its hidden albums.
 */
public final class ProfileUtils {

    private ProfileUtils() {
    }

    /**
     * A PIN has been created.
     */
    public static boolean hasPin(PreferenceStore settings) {
        return settings.getPinHash() != null;
    }

    /**
     * PIN protection is switched on and there is a PIN to check.
     */
    public static boolean isPinEnabled(PreferenceStore settings) {
        return settings.isPinEnabled() && hasPin(settings);
    }
}
