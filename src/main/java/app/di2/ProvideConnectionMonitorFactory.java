/*
 * Produces a ConnectionMonitor. get() takes a ConnectionManagerProvider from its Dagger provider
 * and hands it to ConnectionMonitorModule.provideConnectionMonitor. The static create and
 * provideConnectionMonitor methods let callers build the factory or the monitor without an
 * existing instance of this class.
 */
package app.di2;

import app.volume.ConnectionMonitor;
import connection.ConnectionManagerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConnectionMonitorFactory implements Factory<ConnectionMonitor> {
  private final ConnectionMonitorModule module;

  private final Provider<ConnectionManagerProvider> connectionManagerProvider;

  public ProvideConnectionMonitorFactory(ConnectionMonitorModule module,
      Provider<ConnectionManagerProvider> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ConnectionMonitor get() {
    return provideConnectionMonitor(module, connectionManagerProvider.get());
  }

  public static ProvideConnectionMonitorFactory create(ConnectionMonitorModule module,
      Provider<ConnectionManagerProvider> connectionManagerProvider) {
    return new ProvideConnectionMonitorFactory(module, connectionManagerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of a null ConnectionMonitor
   * at the injection site.
   */
  public static ConnectionMonitor provideConnectionMonitor(ConnectionMonitorModule instance,
      ConnectionManagerProvider connectionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionMonitor(connectionManager));
  }
}
