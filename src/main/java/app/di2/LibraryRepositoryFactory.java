package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import library.LibraryRepository;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the library repository from the library module, taking the API client, preferences and
 * registry from providers.
 */
public final class LibraryRepositoryFactory implements c_2<LibraryRepository> {
	private final LibraryModule module;
	private final a_2<MonumentApiClient> databaseProvider;
	private final a_2<PreferenceStore> configProvider;
	private final a_2<ViewModelRegistry> provider;

	/**
	 * Stores the three providers in argument order; none is resolved here.
	 */
	public LibraryRepositoryFactory(LibraryModule libraryModule, a_2<MonumentApiClient> provider, a_2<PreferenceStore> provider2, a_2<ViewModelRegistry> provider3) {
		this.module = libraryModule;
		this.databaseProvider = provider;
		this.configProvider = provider2;
		this.provider = provider3;
	}

	public static LibraryRepositoryFactory create(LibraryModule libraryModule, a_2<MonumentApiClient> provider, a_2<PreferenceStore> provider2, a_2<ViewModelRegistry> provider3) {
		return new LibraryRepositoryFactory(libraryModule, provider, provider2, provider3);
	}

	/**
	 * The registry is needed only so the module can take the cloud-connect view model from it.
	 */
	public static LibraryRepository proxyProvideLibraryRepository(LibraryModule libraryModule, MonumentApiClient database, PreferenceStore preferenceStore, ViewModelRegistry registry) {
		return e_2.e(libraryModule.createLibraryRepository(database, preferenceStore, registry));
	}

	@Override
	public LibraryRepository get() {
		// Resolves all three providers on each call, in the order createLibraryRepository expects
		// them.
		return proxyProvideLibraryRepository(module, this.databaseProvider.get(), this.configProvider.get(), this.provider.get());
	}
}
