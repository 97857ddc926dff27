/*
 * Produces a SetupAccountPresenter. get() resolves an API client and a PreferenceStore, and
 * NetworkPrefsModule.provideService builds the presenter from them. create and the constructor
 * only capture the module and providers, while every get() resolves both providers again before
 * the null-checked module call.
 */
package app.di2;

import setupaccount.SetupAccountPresenter;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSetupAccountPresenterFactory implements Factory<SetupAccountPresenter> {
  private final NetworkPrefsModule module;

  private final Provider<MonumentApiClient> taskProvider;

  private final Provider<PreferenceStore> settingsProvider;

  public ProvideSetupAccountPresenterFactory(NetworkPrefsModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<PreferenceStore> settingsProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SetupAccountPresenter get() {
    // The client is fetched first and the settings second, matching the parameter order of
    // provideService.
    return provideSetupAccountPresenter(module, taskProvider.get(), settingsProvider.get());
  }

  public static ProvideSetupAccountPresenterFactory create(NetworkPrefsModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<PreferenceStore> settingsProvider) {
    return new ProvideSetupAccountPresenterFactory(module, taskProvider, settingsProvider);
  }

  /**
   * Throws NullPointerException on a null module result; otherwise the returned presenter is
   * passed on unchanged.
   */
  public static SetupAccountPresenter provideSetupAccountPresenter(NetworkPrefsModule instance,
      MonumentApiClient taskManager, PreferenceStore settingsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideService(taskManager, settingsService));
  }
}
