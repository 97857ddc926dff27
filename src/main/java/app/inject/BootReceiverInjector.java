/*
 * Writes the preference store into a BootReceiver's sharedPrefsHelper field.
 */
package app.inject;

import app.preferences.PreferenceStore;

import com.elmera.app.upload.auto.BootReceiver;

public final class BootReceiverInjector {
    public static void injectPreferences(BootReceiver instance, PreferenceStore preferenceStore) {
        instance.sharedPrefsHelper = preferenceStore;
    }
}
