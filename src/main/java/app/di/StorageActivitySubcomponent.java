/*
 * Injector for StorageActivity, with a nested factory that creates it from the activity instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.storage.StorageActivity;

import dagger.android.AndroidInjector;

public interface StorageActivitySubcomponent
        extends AndroidInjector<StorageActivity> {
    interface StorageActivitySubcomponentBuilder
            extends AndroidInjector.Factory<StorageActivity> {
    }
}
