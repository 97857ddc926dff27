package app.album.picker

import app.album.folder.Album2
import app.albums.AlbumsProcessor
import app.base.actions.ActionHandler
import app.base.view.ViewSource

/**
 * Folder screen contract: a view source, a handler for folder taps, and a listener for album list
 * changes.
 */
interface FolderView : ViewSource<FolderScreen>, ActionHandler<Album2>, AlbumsProcessor.AlbumsListener
