/*
 * Yields SetupViewModel instances through SessionModule.provideSetupViewModel. The factory stores
 * the module and a Provider of ViewModelRegistry, and get() resolves the registry and delegates to
 * the static proxyProvideSetupViewModel. That method applies Dagger's null check to the module's
 * result. Callers that hold a registry can use the static method directly without building a
 * factory.
 */
package app.di2;

import javax.inject.Provider;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the setup view model through the session module, using a registry resolved at call
 * time.
 */
public final class SessionSetupViewModelFactory implements Factory<SetupViewModel> {
	private final SessionModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * The registry provider is held unresolved until get().
	 */
	public SessionSetupViewModelFactory(SessionModule sessionModule, Provider<ViewModelRegistry> provider) {
		this.module = sessionModule;
		this.provider = provider;
	}

	/**
	 * Returns a new factory on each call; it does no caching of its own.
	 */
	public static SessionSetupViewModelFactory create(SessionModule sessionModule, Provider<ViewModelRegistry> provider) {
		return new SessionSetupViewModelFactory(sessionModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static SetupViewModel proxyProvideSetupViewModel(SessionModule sessionModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(sessionModule.provideSetupViewModel(registry));
	}

	@Override
	public SetupViewModel get() {
		// Fetches the registry each time it is called.
		return proxyProvideSetupViewModel(module, this.provider.get());
	}
}
