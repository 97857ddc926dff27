/*
 * Builds ManualSerialEntryPresenter through SetupModule.provideSetupService from the API client,
 * preferences and the SetupViewModel. The factory stores three providers and resolves them only in
 * get(), which passes them to the static proxyProvideManualSerialEntryPresenter. A null from the
 * module becomes NullPointerException there. Because the SetupViewModel comes through a provider,
 * the presenter gets whatever instance that provider returns when get() runs.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import app.setup.device.ManualSerialEntryPresenter;
import setup.SetupViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the manual serial entry presenter from the setup module's provideSetupService.
 */
public final class ManualSerialEntryPresenterFactory implements Factory<ManualSerialEntryPresenter> {
	private final SetupModule module;

	/**
	 * Supplies the MonumentApiClient, passed as the database argument.
	 */
	private final Provider<MonumentApiClient> databaseProvider;

	/**
	 * Supplies the PreferenceStore, the second argument to provideSetupService.
	 */
	private final Provider<PreferenceStore> configProvider;

	/**
	 * Supplies the SetupViewModel, the third and last argument to provideSetupService.
	 */
	private final Provider<SetupViewModel> sessionProvider;

	/**
	 * Stores the API client, preferences and setup view model providers in argument order; none is
	 * resolved here.
	 */
	public ManualSerialEntryPresenterFactory(SetupModule setupModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<SetupViewModel> provider3) {
		this.module = setupModule;
		this.databaseProvider = provider;
		this.configProvider = provider2;
		this.sessionProvider = provider3;
	}

	/**
	 * Uses the constructor's argument order and only stores the providers.
	 */
	public static ManualSerialEntryPresenterFactory create(SetupModule setupModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<SetupViewModel> provider3) {
		return new ManualSerialEntryPresenterFactory(setupModule, provider, provider2, provider3);
	}

	/**
	 * The setup view model is passed in, so the presenter shares the instance the provider
	 * returns.
	 */
	public static ManualSerialEntryPresenter proxyProvideManualSerialEntryPresenter(SetupModule setupModule, MonumentApiClient database, PreferenceStore preferenceStore, SetupViewModel sessionViewModel) {
		return Preconditions.checkNotNullFromProvides(setupModule.provideSetupService(database, preferenceStore, sessionViewModel));
	}

	@Override
	public ManualSerialEntryPresenter get() {
		// Resolves all three providers on each call, in the order provideSetupService takes them.
		return proxyProvideManualSerialEntryPresenter(module, this.databaseProvider.get(), this.configProvider.get(), this.sessionProvider.get());
	}
}
