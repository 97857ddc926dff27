/*
 * Assigns SyncDialog's package-visible preferenceStore field, which onCreateView and onStart both
 * read.
 */
package com.elmera.app.ui.main.sync;

import app.preferences.PreferenceStore;

public final class SyncDialogInjector {
    public static void injectPreferenceStore(SyncDialog pInstance, PreferenceStore preferenceStore) {
        pInstance.preferenceStore = preferenceStore;
    }
}
