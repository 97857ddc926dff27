/*
 * Lists the logs directory through the isNotLogFile filter and deletes each match. State 1 is
 * recorded afterwards, whatever each delete returns.
 */
package app.factory

import app.util.FilePaths
import logging.Logger
import java.io.File

/**
 * Deletes the files in the logs directory whose names don't start with "log"
 */
class TempFileCleanupMigration(private val pathProvider: FilePaths) : BaseMigration() {

    override fun migrate() {
        val files = pathProvider.logsDir.listFiles { file -> isNotLogFile(file) }

        // listFiles returns null when the directory is missing or unreadable; nothing is deleted
        // then, but state 1 is still recorded.
        if (files != null) {
            for (file in files) {
                file.delete()
                Logger.debug("Delete file: ${file.absolutePath}")
            }
        }

        updateState(1)
    }

    private fun isNotLogFile(file: File): Boolean {
        val name = file.name
        // The match is case-sensitive, so "Log.txt" is deleted while "log1.txt" is kept.
        return !name.startsWith("log")
    }

    override fun getMigrationId() = 16
}
