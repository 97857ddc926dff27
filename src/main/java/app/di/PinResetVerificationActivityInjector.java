/*
 * Dagger Android injector for PinResetVerificationActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it per instance.
 */
package app.di;

import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;

import dagger.android.AndroidInjector;

public interface PinResetVerificationActivityInjector extends AndroidInjector<PinResetVerificationActivity>
{

	interface Builder extends AndroidInjector.Factory<PinResetVerificationActivity> {}

}
