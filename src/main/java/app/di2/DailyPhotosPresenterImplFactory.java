/*
 * Builds DailyPhotosPresenterImpl through PhotoModule from an API client, a preference store, a
 * SelectContentProcessor and a DailyPhotosViewState. The constructor keeps the module and four
 * providers. get() resolves all four and hands them to the static provideDailyPhotosPresenter,
 * which calls the module and checks the result.
 */
package app.di2;

import app.content.DailyPhotosPresenterImpl;
import app.content.DailyPhotosViewState;
import app.content.SelectContentProcessor;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DailyPhotosPresenterImplFactory implements Factory<DailyPhotosPresenterImpl> {
  // One module serves every presenter this factory creates.
  private final PhotoModule module;

  // Providers are resolved on each get(), not stored as values, so reuse of any dependency is up
  // to each provider.
  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  // Despite the name clientProvider, this supplies the SelectContentProcessor passed as the
  // module's third argument.
  private final Provider<SelectContentProcessor> clientProvider;

  // Supplies the view state, which goes in last, after the processor.
  private final Provider<DailyPhotosViewState> handlerProvider;

  public DailyPhotosPresenterImplFactory(
      PhotoModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<SelectContentProcessor> clientProvider,
      Provider<DailyPhotosViewState> handlerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DailyPhotosPresenterImpl get() {
    // Providers are read left to right, so the API client resolves before the store, upload client
    // and view state.
    return provideDailyPhotosPresenter(module, apiClientProvider.get(), preferencesProvider.get(), clientProvider.get(), handlerProvider.get());
  }

  // Only stores the arguments; nothing is resolved until get().
  public static DailyPhotosPresenterImplFactory create(
      PhotoModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<SelectContentProcessor> clientProvider,
      Provider<DailyPhotosViewState> handlerProvider) {
    return new DailyPhotosPresenterImplFactory(module, apiClientProvider, preferencesProvider, clientProvider, handlerProvider);
  }

  // Delegates to PhotoModule.provideDailyPhotosPresenter and throws if it yields null.
  public static DailyPhotosPresenterImpl provideDailyPhotosPresenter(
      PhotoModule module,
      MonumentApiClient monumentApiClient,
      PreferenceStore preferenceStore,
      SelectContentProcessor uploadClient,
      DailyPhotosViewState handler) {
    // Direct callers that hold resolved values skip the providers entirely.
    return Preconditions.checkNotNullFromProvides(
        module.provideDailyPhotosPresenter(monumentApiClient, preferenceStore, uploadClient, handler));
  }
}
