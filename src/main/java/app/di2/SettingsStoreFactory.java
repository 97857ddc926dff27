package app.di2;

import album.AlbumViewState;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the album view state from the task module, using a registry resolved at call time.
 */
public final class SettingsStoreFactory implements c_2<AlbumViewState> {
	private final TaskModule2 module;

	private final a_2<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public SettingsStoreFactory(TaskModule2 taskModule2, a_2<ViewModelRegistry> provider) {
		this.module = taskModule2;
		this.provider = provider;
	}

	public static SettingsStoreFactory create(TaskModule2 taskModule2, a_2<ViewModelRegistry> provider) {
		return new SettingsStoreFactory(taskModule2, provider);
	}

	/**
	 * Static entry point that needs an already resolved registry; the result passes through e_2.e.
	 */
	public static AlbumViewState proxyProvideSettingsStore(TaskModule2 taskModule2, ViewModelRegistry registry) {
		return e_2.e(taskModule2.provideAlbumViewState(registry));
	}

	@Override
	public AlbumViewState get() {
		// Fetches the registry from the provider on each call.
		return proxyProvideSettingsStore(module, this.provider.get());
	}
}
