/*
 * Dagger Android injector for ConfigurationSyncAdapterService; the nested factory builds it, and
 * calling inject fills that service's injected members.
 */
package app.di;

import com.elmera.app.sync.ConfigurationSyncAdapterService;

import dagger.android.AndroidInjector;

public interface ConfigurationSyncAdapterServiceSubcomponent
        extends AndroidInjector<ConfigurationSyncAdapterService> {
    interface ConfigurationSyncAdapterServiceSubcomponentBuilder
            extends AndroidInjector.Factory<ConfigurationSyncAdapterService> {
    }
}
