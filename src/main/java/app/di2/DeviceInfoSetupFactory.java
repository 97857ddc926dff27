/*
 * Builds DeviceInfoSetup from a BLE connection and the preference store. The factory keeps the
 * module and two providers, and get() resolves both and passes them to the static provide. That
 * method calls the module and throws NullPointerException on a null result, so both component and
 * direct callers go through the same check.
 */
package app.di2;

import app.factoryreset.BleConnection;
import app.factoryreset.DeviceInfoSetup;
import app.preferences.PreferenceStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides DeviceInfoSetup via AppModule.provideDeviceInfoSetup.
 */
public final class DeviceInfoSetupFactory implements Factory<DeviceInfoSetup> {
    private final AppModule module;
    /**
     * Consulted on every get(); if it yields a new connection each time, each setup gets its own.
     */
    private final Provider<BleConnection> bleConnectionProvider;
    private final Provider<PreferenceStore> preferencesProvider;

    public DeviceInfoSetupFactory(AppModule module, Provider<BleConnection> bleConnectionProvider, Provider<PreferenceStore> preferencesProvider) {
        this.module = module;
        this.bleConnectionProvider = bleConnectionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * The SetupViewModel is not a parameter. provideDeviceInfoSetup fetches it from the registry
     * singleton.
     */
    public static DeviceInfoSetup provide(AppModule module, BleConnection bleConnection, PreferenceStore preferences) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoSetup(bleConnection, preferences));
    }

    /**
     * Stores the providers only; neither one is called here.
     */
    public static DeviceInfoSetupFactory create(AppModule module, Provider<BleConnection> bleConnectionProvider, Provider<PreferenceStore> preferencesProvider) {
        return new DeviceInfoSetupFactory(module, bleConnectionProvider, preferencesProvider);
    }

    @Override
    public DeviceInfoSetup get() {
        // The connection is requested before the preferences, and both are re-requested on every
        // call.
        return provide(module, bleConnectionProvider.get(), preferencesProvider.get());
    }
}
