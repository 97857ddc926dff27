/*
 * Supplies the editor presenter by forwarding a preference store, an API client and an editor
 * state to the pin module's providePinService. A caller builds the factory with create or the
 * constructor, and each get then pulls one value from each provider. proxyProvideEditorPresenter
 * lets code that already holds these values skip the providers.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import pinentry.EditorPresenter;
import pinentry.EditorState;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorPresenterFactory implements Factory<EditorPresenter> {
	private final PinModule module;

	private final Provider<PreferenceStore> configProvider;

	/**
	 * Supplies the API client, which is the second argument to providePinService.
	 */
	private final Provider<MonumentApiClient> databaseProvider;

	private final Provider<EditorState> stateProvider;

	public EditorPresenterFactory(PinModule pinModule, Provider<PreferenceStore> provider, Provider<MonumentApiClient> provider2, Provider<EditorState> provider3) {
		this.module = pinModule;
		this.configProvider = provider;
		this.databaseProvider = provider2;
		this.stateProvider = provider3;
	}

	public static EditorPresenterFactory create(PinModule pinModule, Provider<PreferenceStore> provider, Provider<MonumentApiClient> provider2, Provider<EditorState> provider3) {
		return new EditorPresenterFactory(pinModule, provider, provider2, provider3);
	}

	public static EditorPresenter proxyProvideEditorPresenter(PinModule pinModule, PreferenceStore preferenceStore, MonumentApiClient database, EditorState editorState) {
		// Preconditions.checkNotNullFromProvides throws a NullPointerException if
		// providePinService returns null, instead of handing null to the caller.
		return Preconditions.checkNotNullFromProvides(pinModule.providePinService(preferenceStore, database, editorState));
	}

	@Override
	public EditorPresenter get() {
		// Resolves the three providers on every call and passes the presenter through Preconditions.checkNotNullFromProvides.
		return proxyProvideEditorPresenter(module, this.configProvider.get(), this.databaseProvider.get(), this.stateProvider.get());
	}
}
