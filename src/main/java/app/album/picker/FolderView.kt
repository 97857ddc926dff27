/*
 * Joins the view-source, folder-click and albums-listener roles that FolderPresenter fills.
 */
package app.album.picker

import albumitems.FolderItem
import app.albums.AlbumsProcessor
import actions.ActionHandler
import app.base.view.ViewSource

interface FolderView : ViewSource<PickerNavigator>, ActionHandler<FolderItem>, AlbumsProcessor.AlbumsListener
