package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import editing.EditorPresenter;
import editing.EditorState;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the editor presenter from the pin module's providePinService.
 */
public final class EditorPresenterFactory implements c_2<EditorPresenter> {
	private final PinModule module;

	private final a_2<PreferenceStore> configProvider;

	private final a_2<MonumentApiClient> databaseProvider;

	private final a_2<EditorState> stateProvider;

	/**
	 * Providers arrive preferences, API client, editor state; none is resolved until get().
	 */
	public EditorPresenterFactory(PinModule pinModule, a_2<PreferenceStore> provider, a_2<MonumentApiClient> provider2, a_2<EditorState> provider3) {
		this.module = pinModule;
		this.configProvider = provider;
		this.databaseProvider = provider2;
		this.stateProvider = provider3;
	}

	public static EditorPresenterFactory create(PinModule pinModule, a_2<PreferenceStore> provider, a_2<MonumentApiClient> provider2, a_2<EditorState> provider3) {
		return new EditorPresenterFactory(pinModule, provider, provider2, provider3);
	}

	/**
	 * Order here differs from other factories: preferences come before the API client, matching
	 * providePinService.
	 */
	public static EditorPresenter proxyProvideEditorPresenter(PinModule pinModule, PreferenceStore preferenceStore, MonumentApiClient database, EditorState editorState) {
		return e_2.e(pinModule.providePinService(preferenceStore, database, editorState));
	}

	@Override
	public EditorPresenter get() {
		// Resolves the three providers on every call and passes the presenter through e_2.e.
		return proxyProvideEditorPresenter(module, this.configProvider.get(), this.databaseProvider.get(), this.stateProvider.get());
	}
}
