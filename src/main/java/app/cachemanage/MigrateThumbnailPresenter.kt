/*
 * Runs the settings screen's thumbnail migration: startMigration records a migration status, then
 * either stops the running image download service or enqueues the migration worker, and shows a
 * loading view. resetMigration returns thumbnail storage and directory selection to 0, resets the
 * download service state, and then clears the downloaded flag on stored Content and Person
 * records.
 */
package app.cachemanage

import app.base.view.RealmPresenter
import app.di.ble.ImageDownloadServiceBinder
import app.preferences.PreferenceStore
import app.util.ThumbnailDirs
import com.elmera.app.sync.image.ImageDownloadService
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Person
import io.realm.Realm
import logging.Logger

class MigrateThumbnailPresenter(
    private val sharedPrefsHelper: PreferenceStore,
    private val imageDownloadServiceBinder: ImageDownloadServiceBinder
) : RealmPresenter<CacheMigrationView>() {

    // Marks every stored content and person as not downloaded
    private fun registerRealmUpdates() {
        // Contents and persons are reset in separate transactions, so the content reset is
        // committed on its own even if the person transaction fails.
        getRealm()
            .executeTransaction { realm -> resetContentsDownloaded(realm) }
        getRealm()
            .executeTransaction { realm ->
                resetPersonsDownloaded(
                    realm
                )
            }
    }

    private fun resetContentsDownloaded(realm: Realm) {
        // An empty result leaves the loop with nothing to do; changes are only allowed because
        // this runs inside the caller's transaction.
        val contents = realm.where(Content::class.java).findAll()
        for (content in contents) {
            content.setDownloaded(false)
        }
    }

    private fun resetPersonsDownloaded(realm: Realm) {
        val persons = realm.where(Person::class.java).findAll()
        for (person in persons) {
            person.setDownloaded(false)
        }
    }

    fun startMigration() {
        // The status is stored before branching, so it is recorded whether the service is stopped
        // or the worker is enqueued.
        sharedPrefsHelper.setThumbnailMigrationStatus(2)
        if (imageDownloadServiceBinder.isRunning()) {
            Logger.log(
                "Preparing thumbnails migration: trying to stop %s",
                ImageDownloadService.TAG
            )
            // While the service is running, this method only stops it and does not enqueue the
            // worker.
            imageDownloadServiceBinder.stop()
        } else {
            Logger.log("Preparing thumbnails migration: enqueuing thumbnails migration work")
            MigrateThumbnailWorker.Companion.enqueueWork(view.getActivity())
        }
        view?.showLoading()
    }

    fun resetMigration() {
        sharedPrefsHelper.setThumbnailStorage(0)
        ThumbnailDirs.getInstance().setDirs(0)
        imageDownloadServiceBinder.resetState(
            3,
            0,
            0
        )
        // The database reset runs last, after the preference, directory and service resets.
        registerRealmUpdates()
    }
}
