package app.factoryreset;

import lk.a_2;

import yi.c_2;

/**
 * Provider factory that builds a new FactoryResetManager on each get().
 */
public final class FactoryResetManagerFactory implements c_2<FactoryResetManager> {
  private final a_2<BleConnection> bleManagerProvider;

  public FactoryResetManagerFactory(a_2<BleConnection> bleManagerProvider) {
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public FactoryResetManager get() {
    // Each call asks the provider for a BleConnection.
    return newInstance(bleManagerProvider.get());
  }

  public static FactoryResetManagerFactory create(a_2<BleConnection> bleManagerProvider) {
    return new FactoryResetManagerFactory(bleManagerProvider);
  }

  public static FactoryResetManager newInstance(BleConnection bleManager) {
    return new FactoryResetManager(bleManager);
  }
}
