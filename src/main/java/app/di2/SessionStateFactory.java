package app.di2;

import lk.a_2;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the setup view model through the session module, using a registry resolved at call
 * time.
 */
public final class SessionStateFactory implements c_2<SetupViewModel> {
	private final SessionModule module;

	private final a_2<ViewModelRegistry> provider;

	/**
	 * The registry provider is held unresolved until get().
	 */
	public SessionStateFactory(SessionModule sessionModule, a_2<ViewModelRegistry> provider) {
		this.module = sessionModule;
		this.provider = provider;
	}

	public static SessionStateFactory create(SessionModule sessionModule, a_2<ViewModelRegistry> provider) {
		return new SessionStateFactory(sessionModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through e_2.e.
	 */
	public static SetupViewModel proxyProvideSessionState(SessionModule sessionModule, ViewModelRegistry registry) {
		return e_2.e(sessionModule.provideSessionState(registry));
	}

	@Override
	public SetupViewModel get() {
		// Fetches the registry each time it is called.
		return proxyProvideSessionState(module, this.provider.get());
	}
}
