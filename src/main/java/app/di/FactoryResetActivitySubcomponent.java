/*
 * Injector for FactoryResetActivity; the verification activity has its own injector type, each
 * built by a nested factory.
 */
package app.di;

import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;

import dagger.android.AndroidInjector;

public interface FactoryResetActivitySubcomponent
        extends AndroidInjector<FactoryResetActivity> {
    interface FactoryResetActivitySubcomponentBuilder
            extends AndroidInjector.Factory<FactoryResetActivity> {
    }
}
