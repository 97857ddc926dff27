/*
 * Builds DiagnosticPresenter through DiagnosticsModule.provideDiagnosticUploader from a logs
 * presenter, file paths, Realm queries, an RxJava Scheduler and the preference store, and rejects
 * a null result.
 */
package app.di2;

import app.diagnostics.DiagnosticLogsPresenter;
import app.diagnostics.DiagnosticPresenter;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.FilePaths;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class DiagnosticPresenterFactory implements Factory<DiagnosticPresenter> {
  @Override
  public DiagnosticPresenter get() {
    return provideDiagnosticPresenter(null, null, null, null, null, null);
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
