/*
 * Opens the Room upload database and derives the upload DAOs and repositories from it. The
 * database feeds the two DAO providers, and their results feed the two repository providers. The
 * upload status view model is looked up separately from the registry.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.upload.data.AutoUploadFolderDao
import app.upload.data.AutoUploadFolderRepository
import app.upload.data.ContentUploadDao
import app.upload.data.ContentUploadRepository
import com.elmera.app.upload.db.UploadDatabase
import viewmodel.ViewModelRegistry
import app.upload2.UploadStatusViewModel

class UploadDatabaseModule {

    /**
     * Uses the application context so the database holds no reference to a shorter-lived context.
     * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
     */
    fun provideUploadDatabase(context: Context): UploadDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            UploadDatabase::class.java, "uploads.db"
        ).allowMainThreadQueries().build()

    /**
     * The auto-upload folder DAO comes from getUploadDao, while the content upload DAO below comes
     * from getEditDao. Each repository provider expects its own DAO type.
     */
    fun provideAutoUploadFolderDao(uploadDatabase: UploadDatabase) =
        uploadDatabase.getUploadDao()

    fun provideAutoUploadFolderRepository(autoUploadFolderDao: AutoUploadFolderDao) =
        AutoUploadFolderRepository(
            autoUploadFolderDao
        )

    fun provideContentUploadDao(uploadDatabase: UploadDatabase) =
        uploadDatabase.getEditDao()

    fun provideContentUploadRepository(contentUploadDao: ContentUploadDao) = ContentUploadRepository(
        contentUploadDao
    )

    fun provideUploadStatusViewModel(viewModelRegistry: ViewModelRegistry): UploadStatusViewModel =
        viewModelRegistry.get(UploadStatusViewModel::class.java)
}
