/*
 * Wraps AutoUploadFolderDao so folder reads and writes reach callers as RxJava Singles. Camera
 * albums become entities and then go through the same bulk insert as any other folder list. The
 * selected and unselected queries both call getActiveFolders, with true or false as the flag.
 */
package app.upload.data

import com.elmera.commons.model.storage.local.GalleryAlbum
import io.reactivex.Single

class AutoUploadFolderRepository(private val autoUploadFolderDao: AutoUploadFolderDao) {

    fun insertCameraAlbums(cameraAlbums: List<GalleryAlbum>): Single<List<Long>> {
        val folders = cameraAlbums.map {
            AutoUploadFolderEntity(it).apply {
                // Every camera album is stored with selected set to true, while lists passed
                // straight to insertFolders keep whatever selected value they already carry.
                selected = true
            }
        }.toList()
        return insertFolders(folders)
    }

    fun insertFolder(folder: AutoUploadFolderEntity): Single<Long> {
        return autoUploadFolderDao.insertFolder(folder)
    }

    fun insertFolders(folders: List<AutoUploadFolderEntity>): Single<List<Long>> {
        return autoUploadFolderDao.insertFolders(folders)
    }

    fun resetFolders() {
        // Passes 0L as the new last-check time, and the DAO decides which rows that touches.
        autoUploadFolderDao.updateLastCheckTime(0L)
    }

    val selectedFolders: Single<List<AutoUploadFolderEntity>> get() {
        return autoUploadFolderDao.getActiveFolders(true)
    }

    val selectedFolderCount: Single<Int> get() {
        return autoUploadFolderDao.countActiveFolders(true)
    }

    fun getUnselectedFolders(): Single<List<AutoUploadFolderEntity>> {
        return autoUploadFolderDao.getActiveFolders(false)
    }

}
