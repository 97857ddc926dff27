/*
 * Sets SyncManagerService's injected fields. syncEngine must be set before onCreate, which
 * registers the service as the engine's listener.
 */
package com.elmera.app.sync;

import app.preferences.PreferenceStore;

public final class SyncManagerServiceInjector {
    public static void injectSyncEngine(SyncManagerService instance, SyncEngine syncEngine) {
        instance.syncEngine = syncEngine;
    }

    public static void injectSettings(SyncManagerService instance, PreferenceStore settings) {
        instance.settings = settings;
    }
}
