/*
 * Dagger-style factory for FactoryResetManager. Each get call pulls a BleConnection from the
 * provider and builds a new manager, so repeated calls return separate instances.
 */
package app.factoryreset;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FactoryResetManagerFactory implements Factory<FactoryResetManager> {
  private final Provider<BleConnection> bleManagerProvider;

  public FactoryResetManagerFactory(Provider<BleConnection> bleManagerProvider) {
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public FactoryResetManager get() {
    return newInstance(bleManagerProvider.get());
  }

  public static FactoryResetManagerFactory create(Provider<BleConnection> bleManagerProvider) {
    return new FactoryResetManagerFactory(bleManagerProvider);
  }

  /**
   * Builds a manager directly from a connection, without going through a provider.
   */
  public static FactoryResetManager newInstance(BleConnection bleManager) {
    return new FactoryResetManager(bleManager);
  }
}
