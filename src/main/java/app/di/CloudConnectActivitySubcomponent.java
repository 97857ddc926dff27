/*
 * Injector for CloudConnectActivity; the nested factory's create call receives the activity and
 * returns its injector.
 */
package app.di;

import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;

import dagger.android.AndroidInjector;

public interface CloudConnectActivitySubcomponent
        extends AndroidInjector<CloudConnectActivity> {
    interface CloudConnectActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CloudConnectActivity> {
    }
}
