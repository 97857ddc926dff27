/*
 * Creates DeviceResetPresenter through BluetoothModule.provideBluetoothFactoryResetRepository,
 * from the API client, the view model registry, the preference store and a FactoryResetManager.
 * The constructor only stores the module and the four providers. get() resolves them in a fixed
 * order and passes them to the static provideDeviceResetPresenter, where the module's result is
 * checked before it is returned.
 */
package app.di2;

import app.devicereset.DeviceResetPresenter;
import app.factoryreset.FactoryResetManager;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

/**
 * Dagger factory that builds a DeviceResetPresenter through BluetoothModule. Each get() call asks
 * every provider again, so scoping is decided by the providers passed in, not here.
 */
public final class DeviceResetPresenterFactory implements Factory<DeviceResetPresenter> {
  /**
   * Shared by every presenter this factory builds and never replaced after construction.
   */
  private final BluetoothModule module;

  private final Provider<MonumentApiClient> apiClientProvider;

  /**
   * The registry is passed second, between the API client and the preferences.
   */
  private final Provider<ViewModelRegistry> registryProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  /**
   * Supplies the reset manager, which is the last module argument.
   */
  private final Provider<FactoryResetManager> factoryResetManagerProvider;

  /**
   * Arguments are stored as given; a null provider is not detected until get() calls it.
   */
  public DeviceResetPresenterFactory(BluetoothModule module, Provider<MonumentApiClient> apiClientProvider,
      Provider<ViewModelRegistry> registryProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<FactoryResetManager> factoryResetManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.registryProvider = registryProvider;
    this.preferencesProvider = preferencesProvider;
    this.factoryResetManagerProvider = factoryResetManagerProvider;
  }

  @Override
  public DeviceResetPresenter get() {
    // Arguments are resolved in the order apiClient, registry, preferences, factoryResetManager. This matches the
    // parameter order of provideDeviceResetPresenter and must stay aligned with it.
    return provideDeviceResetPresenter(module, apiClientProvider.get(), registryProvider.get(), preferencesProvider.get(), factoryResetManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static DeviceResetPresenterFactory create(BluetoothModule module,
      Provider<MonumentApiClient> apiClientProvider, Provider<ViewModelRegistry> registryProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<FactoryResetManager> factoryResetManagerProvider) {
    return new DeviceResetPresenterFactory(module, apiClientProvider, registryProvider, preferencesProvider, factoryResetManagerProvider);
  }

  /**
   * Static entry point used by generated components. It bypasses the providers when the arguments
   * are already resolved.
   */
  public static DeviceResetPresenter provideDeviceResetPresenter(BluetoothModule module, MonumentApiClient apiClient,
      ViewModelRegistry registry, PreferenceStore preferences, FactoryResetManager factoryResetManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // @Provides method may therefore never yield null here.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothFactoryResetRepository(apiClient, registry, preferences, factoryResetManager));
  }
}
