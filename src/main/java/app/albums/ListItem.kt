package app.albums

import albumitems.Album2

/**
 * One row of an album list: an album or a folder, fixed by the constructor used.
 */
class ListItem {
    var albumItem: AlbumItem?
    var folderItem: Album2?

    constructor(albumItem: AlbumItem) {
        this.albumItem = albumItem
        folderItem = null
    }

    constructor(folderItem: Album2) {
        albumItem = null
        this.folderItem = folderItem
    }

    val isAlbum: Boolean
        get() = albumItem != null
}
