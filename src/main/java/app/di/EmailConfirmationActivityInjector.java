/*
 * Dagger Android injector for EmailConfirmationActivity; its nested Builder is the
 * AndroidInjector.Factory producing it per instance.
 */
package app.di;

import com.elmera.app.ui.setup.email.EmailConfirmationActivity;

import dagger.android.AndroidInjector;

public interface EmailConfirmationActivityInjector extends AndroidInjector<EmailConfirmationActivity> {

	interface Builder extends AndroidInjector.Factory<EmailConfirmationActivity> {}

}
