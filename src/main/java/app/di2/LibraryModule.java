/*
 * Builds the library repository from the API client, the preferences and the cloud-connect view
 * model, which it looks up by class in the registry.
 */
package app.di2;

import accountsetup.CloudConnectViewModel;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import serviceselection.LibraryRepository;
import viewmodel.ViewModelRegistry;

public class LibraryModule {
  public LibraryModule() {
  }

  LibraryRepository createLibraryRepository(MonumentApiClient database,
      PreferenceStore preferences, ViewModelRegistry registry) {
    // Goes through provideSubscriptionState rather than taking the view model as a parameter.
    return new LibraryRepository(database, preferences, provideSubscriptionState(registry));
  }

  public CloudConnectViewModel provideSubscriptionState(ViewModelRegistry registry) {
    return registry.get(CloudConnectViewModel.class);
  }
}
