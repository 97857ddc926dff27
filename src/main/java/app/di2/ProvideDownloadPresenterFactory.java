/*
 * Supplies DownloadPresenter objects. It resolves an API client and a RealmQueries from providers
 * and passes them to DownloadPresenterModule.newDownloadPresenter, which constructs a new
 * presenter on every call. Because the module does not cache, each get() yields a distinct
 * presenter even when the two dependencies are shared.
 */
package app.di2;

import app.download.ui.DownloadPresenter;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDownloadPresenterFactory implements Factory<DownloadPresenter> {
  private final DownloadPresenterModule module;

  private final Provider<MonumentApiClient> taskProvider;

  private final Provider<RealmQueries> settingsProvider;

  public ProvideDownloadPresenterFactory(DownloadPresenterModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<RealmQueries> settingsProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DownloadPresenter get() {
    // The client is resolved before the settings object, matching the parameter order of
    // newDownloadPresenter.
    return provideDownloadPresenter(module, taskProvider.get(), settingsProvider.get());
  }

  public static ProvideDownloadPresenterFactory create(DownloadPresenterModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<RealmQueries> settingsProvider) {
    return new ProvideDownloadPresenterFactory(module, taskProvider, settingsProvider);
  }

  /**
   * newDownloadPresenter returns a freshly constructed object, so the null check passes whenever
   * that call returns. A null instance still throws NullPointerException.
   */
  public static DownloadPresenter provideDownloadPresenter(DownloadPresenterModule instance,
      MonumentApiClient fileService, RealmQueries settingsService) {
    return Preconditions.checkNotNullFromProvides(instance.newDownloadPresenter(fileService, settingsService));
  }
}
