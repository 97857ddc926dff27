/*
 * Assigns ConfigurationSyncAdapterService's sync adapter field, which onBind needs to be set
 * first.
 */
package com.elmera.app.sync;

public final class ConfigurationSyncAdapterServiceInjector {
    public static void injectSyncAdapter(ConfigurationSyncAdapterService instance, MonumentSyncAdapter syncAdapter) {
        instance.syncAdapter = syncAdapter;
    }
}
