/*
 * Dagger Android injector for SyncManagerService; the nested factory creates it from the service
 * instance.
 */
package app.di;

import com.elmera.app.sync.SyncManagerService;

import dagger.android.AndroidInjector;

public interface SyncManagerServiceSubcomponent
        extends AndroidInjector<SyncManagerService> {

    interface SyncManagerServiceSubcomponentBuilder
            extends AndroidInjector.Factory<SyncManagerService> {
    }
}
