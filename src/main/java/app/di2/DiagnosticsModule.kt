/*
 * Builds one DiagnosticPresenter from a log sender, file paths, Realm queries, an RxJava Scheduler
 * and the preference store. Every dependency must be bound elsewhere in the graph.
 */
package app.di2

import app.diagnostics.DiagnosticLogsPresenter
import app.diagnostics.DiagnosticPresenter
import app.preferences.PreferenceStore
import app.preferences.RealmQueries
import io.reactivex.Scheduler
import app.util.FilePaths
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DiagnosticsModule {

    @Provides
    @Singleton
    fun provideDiagnosticUploader(
    diagnosticSender: DiagnosticLogsPresenter,
    pathProvider: FilePaths,
    databaseService: RealmQueries,
    scheduler: Scheduler,
    sharedPrefsHelper: PreferenceStore
): DiagnosticPresenter {
        // The Scheduler parameter carries no qualifier, so it receives the graph's single
        // unqualified Scheduler binding.
        return DiagnosticPresenter(
            diagnosticSender,
            pathProvider,
            databaseService,
            scheduler,
            sharedPrefsHelper
        )
    }

}
