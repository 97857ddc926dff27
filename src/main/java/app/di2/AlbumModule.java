/*
 * Builds the setup email presenter from the API client, the preference store and the setup view
 * model, which it looks up by class in the registry.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.ui.users.SetupEmailPresenter;
import app.util.MonumentApiClient;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class AlbumModule {
  public AlbumModule() {
  }

  SetupEmailPresenter createAlbumRepository(PreferenceStore preferences, MonumentApiClient database,
      ViewModelRegistry registry) {
    return new SetupEmailPresenter(database, preferences, registry.get(SetupViewModel.class));
  }
}
