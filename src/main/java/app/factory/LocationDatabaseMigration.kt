/*
 * Replaces the on-device locations database with the copy bundled in the app's assets, then checks
 * that the copy can be queried. The copy and the check are skipped, with the migration marked
 * succeeded, when attemptCount is above 1 or the user status is active. The check runs on a
 * separate daemon thread bounded by a 3000 ms join. verifyLocationDatabase signals failure by
 * staying alive until it is interrupted, not by returning a value.
 */
package app.factory

import android.content.Context
import app.config.UserStatus
import com.elmera.app.location.LocationDatabase
import logging.Logger
import java.io.File
import java.io.FileOutputStream

class LocationDatabaseMigration(private val context: Context,
                                private val locationDatabase: LocationDatabase,
                                private val configurationManager: UserStatus) :
        BaseMigration() {

    private val databasesPath = context.applicationInfo.dataDir + "/databases/"

    /**
     * The main database file plus its SQLite -shm and -wal companions; all three are deleted
     * before the copy, so only the asset copy remains under that name.
     */
    private val databaseFiles = listOf(
            File(databasesPath, "locations.db"),
            File(databasesPath, "locations.db-shm"),
            File(databasesPath, "locations.db-wal")
    )

    private val databaseFile: File

    init {
        databaseFile = databaseFiles[0]
    }

    override fun getMigrationId() = 31

    override fun migrate() {
        val attemptCount = configurationManager.attemptCount
        // For example, attemptCount 2 skips the copy, while 0 or 1 with an inactive status runs
        // it.
        if (attemptCount > 1 || configurationManager.isActive) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            for (file in databaseFiles) {
                if (file.exists()) {
                    val deleted = file.delete()
                    Logger.debug("Remove file${file.absolutePath}: $deleted")
                }
            }
            val databaseInputStream = context.assets.open("locations.db")
            databaseInputStream.use {
                FileOutputStream(databaseFile).use { fileOutputStream ->
                    val writtenBytes = it.copyTo(fileOutputStream)
                    Logger.debug("Copied bytes: $writtenBytes")
                }
            }
            Logger.debug("Database file size=${databaseFile.length()}")

            // A check still running after the timeout counts as a failure
            val thread = Thread(Runnable {
                verifyLocationDatabase()
            })
            thread.isDaemon = true
            thread.start()
            // A search that completes ends the thread before the timeout, while a failed search
            // keeps it sleeping in a loop until the interrupt below, so the migration is marked
            // failed.
            thread.join(3000)
            if (thread.isAlive) {
                thread.interrupt()
                markFailed()
            } else {
                markSucceeded()
            }
        } catch (e: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    private fun verifyLocationDatabase() {
        try {
            val locations = locationDatabase.getLocationDao().searchPlaces("Paris")
            Logger.debug("Found ${locations.size} locations")
        } catch (e: Exception) {
            Logger.error(e, "Failed to open the locations database")
            try {
                while (!Thread.currentThread().isInterrupted) {
                    Thread.sleep(100)
                }
            } catch (e: Exception) { }
        }
    }

}
