/*
 * Gives Dagger a way to build SettingsPresenter by calling PlayerModule.createSettingsPresenter
 * with eight dependencies. The constructor and create only store the module and eight unresolved
 * providers. get() resolves each provider and forwards the values to the static proxyProvide,
 * which calls the module and rejects a null result with checkNotNullFromProvides.
 * createSettingsPresenter constructs a new SettingsPresenter on each call and this class keeps
 * nothing, so every get() yields a distinct presenter. Callers already holding the eight objects
 * can call proxyProvide and bypass the providers.
 */
package app.di2;

import app.di.ble.ImageDownloadServiceBinder;
import app.diagnostics.DiagnosticLogsPresenter;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.settings.SettingsPresenter;
import app.settings.SettingsViewModel;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import setup.SetupViewModel;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingsPresenter from PlayerModule, which needs eight collaborators including view
 * models, preferences and the diagnostics presenter.
 */
public final class PlayerSettingsPresenterFactory implements Factory<SettingsPresenter> {
    /**
     * The module whose createSettingsPresenter get() delegates to. PlayerModule has no fields, so
     * any instance behaves the same.
     */
    private final PlayerModule module;

    private final Provider<MonumentApiClient> apiClientProvider;

    private final Provider<PreferenceStore> preferencesProvider;

    private final Provider<SetupViewModel> setupViewModelProvider;

    private final Provider<SettingsViewModel> settingsViewModelProvider;

    private final Provider<RealmQueries> realmQueriesProvider;

    private final Provider<DiagnosticLogsPresenter> diagnosticLogsPresenterProvider;

    private final Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider;

    private final Provider<UserStatus> userStatusProvider;

    /**
     * Each provider is stored under the parameter position it came in; the create method and
     * constructor must keep the same order.
     */
    public PlayerSettingsPresenterFactory(PlayerModule playerModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<SetupViewModel> provider3, Provider<SettingsViewModel> provider4, Provider<RealmQueries> provider5, Provider<DiagnosticLogsPresenter> provider6, Provider<ImageDownloadServiceBinder> provider7, Provider<UserStatus> provider8) {
        // No null checks here: a missing provider surfaces only when get() calls it.
        module = playerModule;
        apiClientProvider = provider;
        preferencesProvider = provider2;
        setupViewModelProvider = provider3;
        settingsViewModelProvider = provider4;
        realmQueriesProvider = provider5;
        diagnosticLogsPresenterProvider = provider6;
        imageDownloadServiceBinderProvider = provider7;
        userStatusProvider = provider8;
    }

    /**
     * Takes the same argument list, in the same order, as the constructor. The numbered parameters
     * are mapped by position, so provider3 is always the SetupViewModel provider and provider8 the
     * UserStatus provider.
     */
    public static PlayerSettingsPresenterFactory create(PlayerModule playerModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<SetupViewModel> provider3, Provider<SettingsViewModel> provider4, Provider<RealmQueries> provider5, Provider<DiagnosticLogsPresenter> provider6, Provider<ImageDownloadServiceBinder> provider7, Provider<UserStatus> provider8) {
        return new PlayerSettingsPresenterFactory(playerModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Argument order here must match the module method exactly: client, preferences, setup model,
     * settings model, queries, diagnostics, binder, user status.
     */
    public static SettingsPresenter proxyProvide(PlayerModule playerModule, MonumentApiClient monumentApiClient, PreferenceStore preferenceStore, SetupViewModel setupViewModel, SettingsViewModel settingsViewModel, RealmQueries realmQueries, DiagnosticLogsPresenter diagnosticLogsPresenter, ImageDownloadServiceBinder imageDownloadServiceBinder, UserStatus userStatus) {
        // checkNotNullFromProvides throws NullPointerException if createSettingsPresenter returns
        // null, so no null presenter reaches the caller.
        return Preconditions.checkNotNullFromProvides(playerModule.createSettingsPresenter(monumentApiClient, preferenceStore, setupViewModel, settingsViewModel, realmQueries, diagnosticLogsPresenter, imageDownloadServiceBinder, userStatus));
    }

    /**
     * Providers are resolved left to right, client first and user status last. An exception from
     * one leaves the later ones uncalled.
     */
    @Override // javax.inject.Provider
    public SettingsPresenter get() {
        // All eight providers are called on every get(), so each dependency is resolved afresh
        // whenever a presenter is requested.
        return proxyProvide(module, apiClientProvider.get(), preferencesProvider.get(), setupViewModelProvider.get(), settingsViewModelProvider.get(), realmQueriesProvider.get(), diagnosticLogsPresenterProvider.get(), imageDownloadServiceBinderProvider.get(), userStatusProvider.get());
    }
}
