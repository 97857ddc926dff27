/*
 * Dagger Android injector for FactoryResetVerificationActivity, separate from the
 * FactoryResetActivity injector; the nested factory receives the activity and returns this
 * injector.
 */
package app.di;

import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;

import dagger.android.AndroidInjector;

public interface FactoryResetVerificationActivitySubcomponent
        extends AndroidInjector<FactoryResetVerificationActivity> {
    interface FactoryResetVerificationActivitySubcomponentBuilder
            extends AndroidInjector.Factory<FactoryResetVerificationActivity> {
    }
}
