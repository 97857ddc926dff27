package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import lk.a_2;
import serialentry.ManualSerialEntryPresenter;
import setup.SetupViewModel;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the manual serial entry presenter from the setup module's provideSetupService.
 */
public final class ViewerPresenterFactory implements c_2<ManualSerialEntryPresenter> {
	private final SetupModule module;

	private final a_2<MonumentApiClient> databaseProvider;

	private final a_2<PreferenceStore> configProvider;

	private final a_2<SetupViewModel> sessionProvider;

	/**
	 * Stores the API client, preferences and setup view model providers in argument order; none is
	 * resolved here.
	 */
	public ViewerPresenterFactory(SetupModule setupModule, a_2<MonumentApiClient> provider, a_2<PreferenceStore> provider2, a_2<SetupViewModel> provider3) {
		this.module = setupModule;
		this.databaseProvider = provider;
		this.configProvider = provider2;
		this.sessionProvider = provider3;
	}

	public static ViewerPresenterFactory create(SetupModule setupModule, a_2<MonumentApiClient> provider, a_2<PreferenceStore> provider2, a_2<SetupViewModel> provider3) {
		return new ViewerPresenterFactory(setupModule, provider, provider2, provider3);
	}

	/**
	 * The setup view model is passed in, so the presenter shares the instance the provider
	 * returns.
	 */
	public static ManualSerialEntryPresenter proxyProvideViewerPresenter(SetupModule setupModule, MonumentApiClient database, PreferenceStore preferenceStore, SetupViewModel sessionViewModel) {
		return e_2.e(setupModule.provideSetupService(database, preferenceStore, sessionViewModel));
	}

	@Override
	public ManualSerialEntryPresenter get() {
		// Resolves all three providers on each call, in the order provideSetupService takes them.
		return proxyProvideViewerPresenter(module, this.databaseProvider.get(), this.configProvider.get(), this.sessionProvider.get());
	}
}
