/*
 * Stores BluetoothModule and four providers: API client, view model registry, preference store and
 * BLE connection. get() resolves them and calls the static provide, which forwards the four values
 * to provideBluetoothSetupRepository and rejects a null presenter with NullPointerException. The
 * same static method lets callers with ready values build a presenter without providers.
 */
package app.di2;

import app.factoryreset2.DeviceSetupPresenter;
import app.factoryreset.BleConnection;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DeviceSetupPresenter from five inputs via
 * BluetoothModule.provideBluetoothSetupRepository.
 */
public final class DeviceSetupPresenterFactory implements Factory<DeviceSetupPresenter> {
    /**
     * Fixed at construction and used for every presenter.
     */
    private final BluetoothModule module;
    /**
     * Despite the name dispatcherProvider, this yields the MonumentApiClient that is passed first
     * to the module.
     */
    private final Provider<MonumentApiClient> dispatcherProvider;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    /**
     * Resolved last in get(), after the preferences.
     */
    private final Provider<BleConnection> bleConnectionProvider;

    /**
     * Only assigns fields; no provider is called until get().
     */
    public DeviceSetupPresenterFactory(BluetoothModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider, Provider<PreferenceStore> preferencesProvider, Provider<BleConnection> bleConnectionProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
        this.preferencesProvider = preferencesProvider;
        this.bleConnectionProvider = bleConnectionProvider;
    }

    /**
     * Each call returns a distinct factory that holds the same provider references.
     */
    public static DeviceSetupPresenterFactory create(BluetoothModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider, Provider<PreferenceStore> preferencesProvider, Provider<BleConnection> bleConnectionProvider) {
        return new DeviceSetupPresenterFactory(module, dispatcherProvider, viewModelRegistryProvider, preferencesProvider, bleConnectionProvider);
    }

    /**
     * The argument order is dispatcher, registry, preference store, then BLE connection. It must
     * match provideBluetoothSetupRepository, and the two middle types could not be confused by the
     * compiler only because they differ.
     */
    public static DeviceSetupPresenter provide(BluetoothModule module, MonumentApiClient dispatcher, ViewModelRegistry repository, PreferenceStore store, BleConnection connection) {
        // The presenter is returned as built, and the factory keeps no reference to it.
        return Preconditions.checkNotNullFromProvides(module.provideBluetoothSetupRepository(dispatcher, repository, store, connection));
    }

    @Override
    public DeviceSetupPresenter get() {
        // Every provider is queried on each call. When the BleConnection provider is backed by
        // BleConnectionFactory, that means a new connection object per presenter.
        return provide(module, dispatcherProvider.get(), viewModelRegistryProvider.get(), preferencesProvider.get(), bleConnectionProvider.get());
    }
}
