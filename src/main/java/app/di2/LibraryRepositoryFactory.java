/*
 * Supplies the library repository by drawing an API client, a preference store and a view model
 * registry from providers. It passes them to the library module's createLibraryRepository. get
 * resolves the three providers in that order on each call, and proxyProvideLibraryRepository does
 * the same with values already in hand.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import serviceselection.LibraryRepository;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryRepositoryFactory implements Factory<LibraryRepository> {
	private final LibraryModule module;
	private final Provider<MonumentApiClient> databaseProvider;
	private final Provider<PreferenceStore> configProvider;
	/**
	 * Supplies the view model registry, which is the third argument.
	 */
	private final Provider<ViewModelRegistry> provider;

	public LibraryRepositoryFactory(LibraryModule libraryModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<ViewModelRegistry> provider3) {
		this.module = libraryModule;
		this.databaseProvider = provider;
		this.configProvider = provider2;
		this.provider = provider3;
	}

	public static LibraryRepositoryFactory create(LibraryModule libraryModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<ViewModelRegistry> provider3) {
		return new LibraryRepositoryFactory(libraryModule, provider, provider2, provider3);
	}

	public static LibraryRepository proxyProvideLibraryRepository(LibraryModule libraryModule, MonumentApiClient database, PreferenceStore preferenceStore, ViewModelRegistry registry) {
		// Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
		// returns null.
		return Preconditions.checkNotNullFromProvides(libraryModule.createLibraryRepository(database, preferenceStore, registry));
	}

	@Override
	public LibraryRepository get() {
		// Nothing is cached here, and the module constructs a repository with new, so each call
		// yields a new repository.
		return proxyProvideLibraryRepository(module, this.databaseProvider.get(), this.configProvider.get(), this.provider.get());
	}
}
