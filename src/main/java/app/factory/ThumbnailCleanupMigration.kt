/*
 * Deletes files in the private "thumbs" directory whose name, minus ".jpg", is the id of no
 * Content row, and logs the folder size before and after. When lastLocalTransaction is -1 it
 * records state 1 without touching any file.
 */
package app.factory

import android.content.Context
import app.preferences.PreferenceStore
import com.elmera.commons.database.model.Content
import app.util2.FileUtils
import io.realm.Realm
import logging.Logger
import java.io.File

class ThumbnailCleanupMigration(private val context: Context, private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {


    override fun migrate() {
        if (sharedPrefsHelper.lastLocalTransaction == -1L) {
            updateState(1)
            return
        }
        val dir = context.getDir("thumbs", Context.MODE_PRIVATE)
        Logger.debug("Dir size=" + FileUtils.folderSize(dir))
        var files: Array<File>? = null
        files = dir.listFiles()
        if (files != null) {
            // Only reads happen here, so no write transaction is opened.
            Realm.getDefaultInstance().use { realm ->
                for (f in files!!) {
                    Logger.debug("Process " + f.name)
                    // For example, "42.jpg" becomes id 42, and the file is deleted if no Content
                    // has id 42. A name that is not a number makes toInt throw, which exits
                    // migrate before updateState is called.
                    val name: String = f.name.replace(".jpg", "")
                    val id = name.toInt()
                    val content = realm.where(Content::class.java).equalTo("id", id).findFirst()
                    if (content == null) {
                        Logger.debug("Can't find content with id=$id, removing file")
                        f.delete()
                    }
                }
            }
        }
        Logger.debug("Dir size=" + FileUtils.folderSize(dir))
        updateState(1)
    }



    override fun getMigrationId() = 9
}
