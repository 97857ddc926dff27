/*
 * Dagger Android injector for EmailVerificationActivity, created for each activity instance by the
 * nested Builder, an AndroidInjector.Factory.
 */
package app.di;

import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;

import dagger.android.AndroidInjector;

public interface EmailVerificationActivityInjector extends AndroidInjector<EmailVerificationActivity> {

	interface Builder extends AndroidInjector.Factory<EmailVerificationActivity> {}

}
