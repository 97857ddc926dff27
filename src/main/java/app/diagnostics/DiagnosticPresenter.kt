/*
 * Runs the diagnostics screen's maintenance actions: resetting downloaded content, wiping the
 * local Realm database, and sending logs. Each database action runs in a Completable subscribed on
 * the IO scheduler and observed on the injected scheduler. The view's progress is shown on
 * subscribe and hidden on completion or error. Log sending is handed to DiagnosticLogsPresenter,
 * whose listener callbacks are mapped onto the view. The view may be absent, so every view call is
 * null-safe.
 */
package app.diagnostics

import android.app.Activity
import app.base.items.QueryParams
import app.base.view.BasePresenter
import app.preferences.PreferenceStore
import app.preferences.RealmQueries
import app.util.FilePaths
import app.util.FileUtils
import executors.BackgroundExecutor
import com.elmera.app.ui.MonumentApplication
import com.elmera.commons.database.model.Content
import io.realm.Realm
import java.util.concurrent.TimeUnit
import io.reactivex.CompletableObserver
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class DiagnosticPresenter(
    private val diagnosticSender: DiagnosticLogsPresenter,
    private val pathProvider: FilePaths,
    private val databaseService: RealmQueries,
    private val scheduler: Scheduler,
    private val sharedPrefsHelper: PreferenceStore
) : BasePresenter<DiagnosticCallbacks>(),
    DiagnosticView {

    companion object {
        /**
         * Static entry point so the Completable lambda can reach the presenter's private wipe.
         */
        private fun clearDataInBackground(presenter: DiagnosticPresenter) {
            presenter.clearAllData()
        }

        private fun resetDownloadsInBackground(presenter: DiagnosticPresenter) {
            presenter.resetDownloadedContent()
        }

        /**
         * Clears the downloaded flag and sets the download time to 0.
         */
        private fun resetDownloadState(content: Content) {
            content.setDownloaded(false)
            content.setDownloadedAt(0)
        }
    }

    private fun clearAllData() {
        // use closes the Realm instance even if the transaction throws, and executeTransaction
        // cancels the write on an exception.
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    // Removes every object of every model class from the default Realm.
                    realm.deleteAll()
                }
            })
        }
    }

    private fun resetDownloadedContent() {
        Realm.getDefaultInstance().use { defaultInstance ->
            val queryParams = QueryParams()
            // Only records whose isDownloaded is true are visited and reset.
            queryParams.equalToBoolean("isDownloaded", true)
            databaseService.forEachMatching(
                defaultInstance,
                Content::class.java,
                queryParams,
                object : RealmQueries.Consumer<Content> {
                    override fun accept(content: Content) {
                        resetDownloadState(content)
                    }

                })
            // The thumbnail directory is deleted after the records are reset, while the Realm
            // instance is still open.
            FileUtils.deleteRecursively(pathProvider.contentThumbnailsDir)
        }
    }

    override fun showLoading() {
        // fromAction defers the reset until subscribe. subscribeOn moves it to the IO scheduler,
        // and observeOn delivers the callbacks on the injected scheduler.
        Completable.fromAction { resetDownloadsInBackground(this)}
            .observeOn(this.scheduler)
            .subscribeOn(BackgroundExecutor.getIoScheduler())
            .doOnSubscribe { view?.showProgress() }.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    view?.hideProgress()
                }

                // On failure this only hides progress and shows the view no message.
                override fun onError(e: Throwable) {
                    view?.hideProgress()
                }
            })
    }


    override fun showSent() {
        // Background work is stopped before the wipe is started.
        MonumentApplication.getInstance().stopBackgroundWork()
        // The timeout turns a wipe slower than 5 seconds into onError, so the activity stays open.
        Completable.fromAction { clearDataInBackground(this) }
            .observeOn(this.scheduler)
            .subscribeOn(BackgroundExecutor.getIoScheduler())
            .timeout(5, TimeUnit.SECONDS)
            .doOnSubscribe { view?.showProgress() }
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    // The stored last local transaction is set to -1, then the activity and its
                    // affinity tasks are finished. Nothing is finished if the view's activity is
                    // not an Activity.
                    view?.hideProgress()
                    sharedPrefsHelper.setLastLocalTransaction(-1)
                    (view?.getActivity() as? Activity)?.finishAffinity()
                }

                override fun onError(e: Throwable) {
                    view?.hideProgress()
                }
            })
    }

    override fun hideLoading() {
        // Maps start to showing progress, cleanup to hiding it, and error or success to the view's
        // cancelled or sent callbacks.
        diagnosticSender.start(object : DiagnosticLogsPresenter.Listener {
                override fun onStart() {
                    view?.showProgress()
                }

                override fun onError() {
                    view?.onLogsCancelled()
                }

                override fun onCleanup() {
                    view?.hideProgress()
                }

                override fun onSuccess() {
                    view?.onLogsSent()
                }

        })
    }

    override fun showError() {
        // Throws on every call.
        throw RuntimeException("Test crash")
    }
}
