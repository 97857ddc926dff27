/*
 * Observable state for the album picker: a loading flag and the picked album id, which starts at
 * -1 and changes only through selectAlbum.
 */
package app.album.picker

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * The picker's choice: the album picked to receive the contents. The toolbar's done action is
 * enabled while an album is picked.
 */
class FolderViewModel : BaseObservable() {
    val loadingState = ObservableBoolean(false)

    var selectedAlbumId = -1
        private set

    fun selectAlbum(albumId: Int) {
        selectedAlbumId = albumId
    }
}
