/*
 * Supplies a DiagnosticPresenter through the module's provideDiagnosticUploader method. The
 * constructor stores the module and five providers, and get() resolves every provider in turn and
 * passes the values to the static method. Resolution happens per call, so the dependencies are
 * whatever the providers return at that moment.
 */
package app.di2;

import app.diagnostics.DiagnosticLogsPresenter;
import app.diagnostics.DiagnosticPresenter;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.FilePaths;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DiagnosticPresenterFactory implements Factory<DiagnosticPresenter> {
  private final DiagnosticsModule module;
  private final Provider<DiagnosticLogsPresenter> logsProvider;
  private final Provider<FilePaths> filePathsProvider;
  private final Provider<RealmQueries> realmQueriesProvider;
  /**
   * Holds the RxJava Scheduler, which is passed as the store argument, fourth among the
   * dependencies.
   */
  private final Provider<Scheduler> storeProvider;
  private final Provider<PreferenceStore> settingsProvider;

  public DiagnosticPresenterFactory(DiagnosticsModule module, Provider<DiagnosticLogsPresenter> logsProvider,
      Provider<FilePaths> filePathsProvider, Provider<RealmQueries> realmQueriesProvider,
      Provider<Scheduler> storeProvider, Provider<PreferenceStore> settingsProvider) {
    this.module = module;
    this.logsProvider = logsProvider;
    this.filePathsProvider = filePathsProvider;
    this.realmQueriesProvider = realmQueriesProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DiagnosticPresenter get() {
    // The five dependencies are resolved left to right, each provider queried once per call, in
    // the same order the static method declares its parameters.
    return provideDiagnosticPresenter(module, logsProvider.get(), filePathsProvider.get(),
        realmQueriesProvider.get(), storeProvider.get(), settingsProvider.get());
  }

  /**
   * The module and all five dependencies come from the caller. The order is logs, filePaths,
   * realmQueries, store, settings.
   */
  public static DiagnosticPresenter provideDiagnosticPresenter(DiagnosticsModule module,
      DiagnosticLogsPresenter logs, FilePaths filePaths, RealmQueries realmQueries,
      Scheduler store, PreferenceStore settings) {
    // A null from provideDiagnosticUploader is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDiagnosticUploader(logs, filePaths, realmQueries, store, settings));
  }
}
