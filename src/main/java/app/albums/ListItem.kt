/*
 * Wraps one album or one folder per row: each constructor sets its own field and nulls the other,
 * and isAlbum tests the album field.
 */
package app.albums

import albumitems.FolderItem

/**
 * One row of an album list: an album or a folder, fixed by the constructor used.
 */
class ListItem {
    var albumItem: AlbumItem?
    var folderItem: FolderItem?

    constructor(albumItem: AlbumItem) {
        this.albumItem = albumItem
        folderItem = null
    }

    constructor(folderItem: FolderItem) {
        albumItem = null
        this.folderItem = folderItem
    }

    val isAlbum: Boolean
        get() = albumItem != null
}
