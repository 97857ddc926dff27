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
  private final BluetoothModule module;

  private final Provider<MonumentApiClient> coreProvider;

  private final Provider<ViewModelRegistry> sessionProvider;

  private final Provider<PreferenceStore> settingsProvider;

  private final Provider<FactoryResetManager> clientProvider;

  public DeviceResetPresenterFactory(BluetoothModule module, Provider<MonumentApiClient> coreProvider,
      Provider<ViewModelRegistry> sessionProvider, Provider<PreferenceStore> settingsProvider,
      Provider<FactoryResetManager> clientProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceResetPresenter get() {
    // Arguments are resolved in the order core, session, settings, client. This matches the
    // parameter order of provideDeviceResetPresenter and must stay aligned with it.
    return provideDeviceResetPresenter(module, coreProvider.get(), sessionProvider.get(), settingsProvider.get(), clientProvider.get());
  }

  public static DeviceResetPresenterFactory create(BluetoothModule module,
      Provider<MonumentApiClient> coreProvider, Provider<ViewModelRegistry> sessionProvider,
      Provider<PreferenceStore> settingsProvider, Provider<FactoryResetManager> clientProvider) {
    return new DeviceResetPresenterFactory(module, coreProvider, sessionProvider, settingsProvider, clientProvider);
  }

  /**
   * Static entry point used by generated components. It bypasses the providers when the arguments
   * are already resolved.
   */
  public static DeviceResetPresenter provideDeviceResetPresenter(BluetoothModule module, MonumentApiClient core,
      ViewModelRegistry session, PreferenceStore settings, FactoryResetManager client) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // @Provides method may therefore never yield null here.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothFactoryResetRepository(core, session, settings, client));
  }
}
