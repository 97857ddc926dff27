/*
 * Dagger Android injector for AuthenticatorService; its nested Builder factory creates the
 * injector from a service instance.
 */
package app.di;

import com.elmera.app.sync.AuthenticatorService;

import dagger.android.AndroidInjector;

public interface AuthenticatorServiceInjector extends AndroidInjector<AuthenticatorService>
{

	interface Builder extends AndroidInjector.Factory<AuthenticatorService> {}

}
