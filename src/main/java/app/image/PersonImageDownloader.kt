/*
 * Downloads person thumbnails to local files and marks each saved person as downloaded in Realm.
 * The queue methods post work to a Handler on a HandlerThread started at construction, so jobs run
 * one at a time in posting order until stop ends the thread. Each download writes the provider's
 * person stream to the person's thumbnail file before it sets the flag in a transaction.
 */
package app.image

import android.os.Handler
import android.os.HandlerThread
import app.util.FeatureFlags
import app.util.FileUtils
import app.util.MonumentApiClient
import app.util.ThumbnailDirs
import com.elmera.commons.database.model.Person
import timber.log.Timber
import io.realm.Realm

class PersonImageDownloader(private val imageDownloaderProvider: ImageDownloaderProvider, private val networkHelper: MonumentApiClient) {
    private val downloadThread: HandlerThread
    private val handler: Handler
    
    init {
        Timber.d("Init PersonImageDownloader")
        downloadThread = HandlerThread("PersonImageDownloader")
        downloadThread.start()
        handler = Handler(downloadThread.looper)
    }

    companion object {
        private fun runMissingDownloads(downloader: PersonImageDownloader) {
            downloader.downloadMissingPersons()
        }

        private fun runPersonDownload(downloader: PersonImageDownloader, personId: Int) {
            downloader.downloadPerson(personId)
        }

        private fun markPersonDownloaded(personId: Int, realm: Realm) {
            val person = realm.where(Person::class.java).equalTo("id", personId).findFirst()
            if (person != null) {
                person.setDownloaded(true)
            }
        }
    }
    
    /**
     * Returns silently when offline or when the id has no person record, so this request is
     * dropped rather than retried.
     */
    private fun downloadPerson(personId: Int) {
        if (!networkHelper.isConnected()) {
            return
        }
        Realm.getDefaultInstance().use { realm ->
            if (realm.where(Person::class.java).equalTo("id", personId).findFirst() != null) {
                downloadPersonImage(realm, personId)
            }
        }
    }
    
    private fun downloadMissingPersons() {
        if (networkHelper.isConnected() && !FeatureFlags.isTestMode()) {
            Realm.getDefaultInstance().use { realm ->
                val persons: Iterable<Person> = realm.where(Person::class.java).equalTo("isDownloaded", false).findAll()
                // Ids are copied into a plain list first, so the loop does not walk the query
                // result while each transaction changes the isDownloaded field that the query
                // filters on.
                val personIds = ArrayList<Int>(persons.count())
                for (person in persons) {
                    personIds += person.id
                }
                for (personId in personIds) {
                    // Connectivity is checked again for each person; offline ids are skipped and
                    // stay flagged as not downloaded for a later queueMissingDownloads call.
                    if (!networkHelper.isConnected()) {
                        Timber.d("Device not connected. Skipping the person download")
                        continue
                    }
                    downloadPersonImage(realm, personId)
                    // Lets stop end a long batch after the current person finishes.
                    if (Thread.currentThread().isInterrupted) {
                        break
                    }
                }
            }
        }
    }
    
    private fun downloadPersonImage(realm: Realm, personId: Int) {
        try {
            Timber.d("Started the download for person: $personId")
            val stream = imageDownloaderProvider.personThumbnailImageDownloader.download(ContentDownloadRequest(PersonId(personId)))
            FileUtils.writeToFile(ThumbnailDirs.getInstance().peopleThumbFile(personId), stream)
            Timber.d("Download successful for person: $personId")
            realm.executeTransaction { markPersonDownloaded(personId, it) }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load person thumbnail: $personId")
        }
    }
    
    fun stop() {
        Timber.d("Stop PersonImageDownloader")
        // quit drops queued jobs that have not started, and interrupt flags the running batch so
        // its loop can exit.
        downloadThread.quit()
        downloadThread.interrupt()
    }
    
    fun queueMissingDownloads() {
        handler.post { runMissingDownloads(this) }
    }
    
    fun queuePersonDownload(personId: Int) {
        handler.post { runPersonDownload(this, personId) }
    }
}
