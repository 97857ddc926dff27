/*
 * Creates a UserSharePresenter from a ConnectionManagerProvider by way of
 * DispatcherModule.createDispatcher. The factory instance stores the module and a provider. get()
 * resolves the provider and forwards to the static provideUserSharePresenter, which rejects a null
 * presenter with NullPointerException. The static method can also be called directly with an
 * already resolved ConnectionManagerProvider.
 */
package app.di2;

import app.ui.offlineusers.UserSharePresenter;
import connection.ConnectionManagerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UserSharePresenter. The field named settingsProvider actually supplies the
 * ConnectionManagerProvider.
 */
public final class UserSharePresenterFactory implements Factory<UserSharePresenter> {
  private final DispatcherModule module;

  private final Provider<ConnectionManagerProvider> settingsProvider;

  public UserSharePresenterFactory(DispatcherModule module,
      Provider<ConnectionManagerProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserSharePresenter get() {
    // The provider runs on every get(), so each call may get a new presenter.
    return provideUserSharePresenter(module, settingsProvider.get());
  }

  public static UserSharePresenterFactory create(DispatcherModule module,
      Provider<ConnectionManagerProvider> settingsProvider) {
    return new UserSharePresenterFactory(module, settingsProvider);
  }

  /**
   * The parameter named client is the resolved ConnectionManagerProvider and is passed to
   * createDispatcher unchanged.
   */
  public static UserSharePresenter provideUserSharePresenter(DispatcherModule module,
      ConnectionManagerProvider client) {
    // A null from createDispatcher throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createDispatcher(client));
  }
}
