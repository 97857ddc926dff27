/*
 * Dagger factory for AddPhotosPresenter: get() resolves a MonumentApiClient and hands it, with the
 * held NetworkModule, to the static proxy, which calls provideService and checks the result.
 */
package app.di2;

import app.album.picker.AddPhotosPresenter;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the add-photos presenter from the network module's provideService, using an API client
 * resolved at call time.
 */
public final class AddPhotosPresenterFactory implements Factory<AddPhotosPresenter> {
	/**
	 * The same NetworkModule instance serves every get() call; only the API client is fetched
	 * anew.
	 */
	private final NetworkModule module;

	private final Provider<MonumentApiClient> provider;

	/**
	 * The API client provider is held unresolved until get().
	 */
	public AddPhotosPresenterFactory(NetworkModule networkModule, Provider<MonumentApiClient> provider) {
		this.module = networkModule;
		this.provider = provider;
	}

	public static AddPhotosPresenterFactory create(NetworkModule networkModule, Provider<MonumentApiClient> provider) {
		return new AddPhotosPresenterFactory(networkModule, provider);
	}

	/**
	 * Static form for a resolved API client; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static AddPhotosPresenter proxyProvideAddPhotosPresenter(NetworkModule networkModule, MonumentApiClient database) {
		// checkNotNullFromProvides throws NullPointerException if provideService returns null, so
		// get() never hands out a null presenter.
		return Preconditions.checkNotNullFromProvides(networkModule.provideService(database));
	}

	@Override
	public AddPhotosPresenter get() {
		// Resolves the API client on every call.
		return proxyProvideAddPhotosPresenter(module, this.provider.get());
	}
}
