/*
 * Turns a BleConnection into a WifiSetup through AppModule.provideWifiSetup. The factory stores
 * the module and a BleConnection provider. get() resolves the provider and delegates to the static
 * provideWifiSetup, which can be called directly when a connection is already available.
 */
package app.di2;

import app.factoryreset.BleConnection;
import app.factoryreset.WifiSetup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides WifiSetup through AppModule from a BleConnection.
 */
public final class WifiSetupFactory implements Factory<WifiSetup> {
  private final AppModule module;

  /**
   * Resolved inside get() only; construction never calls this provider.
   */
  private final Provider<BleConnection> bleConnectionProvider;

  public WifiSetupFactory(AppModule module, Provider<BleConnection> bleConnectionProvider) {
    this.module = module;
    this.bleConnectionProvider = bleConnectionProvider;
  }

  @Override
  public WifiSetup get() {
    // The BleConnection provider runs on every get(). Sharing depends on that provider's scope.
    return provideWifiSetup(module, bleConnectionProvider.get());
  }

  public static WifiSetupFactory create(AppModule module, Provider<BleConnection> bleConnectionProvider) {
    return new WifiSetupFactory(module, bleConnectionProvider);
  }

  public static WifiSetup provideWifiSetup(AppModule module, BleConnection bleConnection) {
    // A null from provideWifiSetup throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWifiSetup(bleConnection));
  }
}
