/*
 * Static-only route to a SettingsPresenter through
 * ConnectionStatusModule.provideConnectionStatusRepository. That method receives the API client,
 * the PreferenceStore and an already resolved ConnectionStatusViewModel, and a null result throws
 * NullPointerException.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.settings2.ConnectionStatusViewModel;
import app.settings2.SettingsPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  public static SettingsPresenter provideSettingsPresenter(ConnectionStatusModule instance,
      MonumentApiClient connectionStorage, PreferenceStore factory,
      ConnectionStatusViewModel viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionStatusRepository(connectionStorage, factory, viewModelRegistry));
  }
}
