/*
 * Combines view access, click handling and AlbumsProcessor callbacks for the presenter.
 */
package app.movetofolder

import actions.ActionHandler
import app.albums.AlbumsProcessor
import app.base.view.ViewSource

interface FolderView : ViewSource<MoveToFolderView>, ActionHandler<Int>, AlbumsProcessor.AlbumsListener
