/*
 * Injector for ConnectExisting2Activity, kept apart from the ConnectExistingActivity one; its
 * factory builds it from each instance.
 */
package app.di;

import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;

import dagger.android.AndroidInjector;

public interface ConnectExisting2ActivitySubcomponent
        extends AndroidInjector<ConnectExisting2Activity> {

    interface ConnectExisting2ActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConnectExisting2Activity> {
    }
}
