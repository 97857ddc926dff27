package app.di2;

import app.album.picker.AddPhotosPresenter;
import app.util.MonumentApiClient;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the add-photos presenter from the network module's provideService, using an API client
 * resolved at call time.
 */
public final class AuthManagerFactory implements c_2<AddPhotosPresenter> {
	private final NetworkModule module;

	private final a_2<MonumentApiClient> provider;

	/**
	 * The API client provider is held unresolved until get().
	 */
	public AuthManagerFactory(NetworkModule networkModule, a_2<MonumentApiClient> provider) {
		this.module = networkModule;
		this.provider = provider;
	}

	public static AuthManagerFactory create(NetworkModule networkModule, a_2<MonumentApiClient> provider) {
		return new AuthManagerFactory(networkModule, provider);
	}

	/**
	 * Static form for a resolved API client; the result passes through e_2.e.
	 */
	public static AddPhotosPresenter proxyProvideAuthManager(NetworkModule networkModule, MonumentApiClient database) {
		return e_2.e(networkModule.provideService(database));
	}

	@Override
	public AddPhotosPresenter get() {
		// Resolves the API client on every call.
		return proxyProvideAuthManager(module, this.provider.get());
	}
}
