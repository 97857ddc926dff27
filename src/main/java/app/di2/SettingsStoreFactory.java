package app.di2;

import album.AlbumViewState;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the album view state from the task module, using a registry resolved at call time.
 */
public final class SettingsStoreFactory implements Factory<AlbumViewState> {
	private final TaskModule2 module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public SettingsStoreFactory(TaskModule2 taskModule2, Provider<ViewModelRegistry> provider) {
		this.module = taskModule2;
		this.provider = provider;
	}

	public static SettingsStoreFactory create(TaskModule2 taskModule2, Provider<ViewModelRegistry> provider) {
		return new SettingsStoreFactory(taskModule2, provider);
	}

	/**
	 * Static entry point that needs an already resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static AlbumViewState proxyProvideSettingsStore(TaskModule2 taskModule2, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(taskModule2.getAlbumViewState(registry));
	}

	@Override
	public AlbumViewState get() {
		// Fetches the registry from the provider on each call.
		return proxyProvideSettingsStore(module, this.provider.get());
	}
}
