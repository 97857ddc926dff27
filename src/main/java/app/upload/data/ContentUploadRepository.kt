/*
 * Routes upload reads and writes through ContentUploadDao and groups rows by integer status codes.
 * Each caller picks a status set: activeUploads observes 3 and 4 as LiveData, hasPendingUploads
 * checks 1 to 3, and hasRunningUploads checks 2 and 3. setStatusAndProgress loads the rows in one
 * status, edits them in memory and writes them all back.
 */
package app.upload.data

import androidx.lifecycle.LiveData

class ContentUploadRepository(private val contentUploadDao: ContentUploadDao) {

    val activeUploads: LiveData<List<ContentUpload>>
        get() = contentUploadDao.observeContentsByStatuses(arrayOf(3, 4))

    fun hasPendingUploads(): Boolean {
        // Fetches whole rows only to test for emptiness, while hasRunningUploads asks the DAO for
        // a count.
        return getUploadsByStatus(arrayOf(3, 2, 1)).isNotEmpty()
    }

    fun hasRunningUploads(): Boolean {
        return contentUploadDao.countByStatuses(arrayOf(3, 2)) > 0
    }

    fun setStatusAndProgress(fromStatus: Int, toStatus: Int, progress: Int): Int {
        // For example, setStatusAndProgress(3, 1, 0) moves every status-3 row to status 1 with
        // progress 0 and returns the count that updateContents reports. With no matching rows, it
        // updates an empty list.
        val uploads = contentUploadDao.getContentsByStatuses(arrayOf(fromStatus))
        uploads.forEach {
            it.status = toStatus
            it.progress = progress
        }
        return updateUploads(uploads)
    }

    fun insertUpload(item: ContentUpload): Long {
        // first() throws NoSuchElementException if the DAO returns an empty list.
        return insertUploads(listOf(item)).first()
    }

    fun insertUploads(items: List<ContentUpload>): List<Long> {
        return contentUploadDao.insertContents(items)
    }

    fun deleteUpload(contentUpload: ContentUpload) {
        contentUploadDao.deleteContent(contentUpload)
    }

    fun clearAutoUploads() {
        contentUploadDao.deleteAutoUploads(true)
    }

    fun deleteByAlbumIds(albumIds: Array<Long>) {
        contentUploadDao.deleteByBucketIds(albumIds)
    }

    fun deleteAll() {
        contentUploadDao.deleteAll()
    }

    /**
     * The single-status overloads wrap the value in a one-element array and delegate.
     */
    fun getUploadsByStatus(status: Int): List<ContentUpload> = getUploadsByStatus(arrayOf(status))

    fun getUploadsByStatus(statuses: Array<Int>): List<ContentUpload> {
        return contentUploadDao.getContentsByStatuses(statuses)
    }

    fun countByStatus(status: Int): Int = countByStatus(arrayOf(status))

    fun countByStatus(statuses: Array<Int>): Int {
        return contentUploadDao.countByStatuses(statuses)
    }

    fun updateUpload(contentUpload: ContentUpload): Int {
        return contentUploadDao.updateContent(contentUpload)
    }

    fun updateUploads(contentUploads: List<ContentUpload>): Int {
        return contentUploadDao.updateContents(contentUploads)
    }

}
