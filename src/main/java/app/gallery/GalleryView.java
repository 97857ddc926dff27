/*
 * The gallery presenter's contract, combining item click handling and drag-selection callbacks
 * with the auto-upload toggle, bound to a GalleryScreen.
 */
package app.gallery;

import app.base.view.ViewSource;
import com.afollestad.dragselectrecyclerview.DragSelectReceiver;
import com.elmera.commons.model.storage.local.GalleryMedia;

import actions.ActionHandler;

public interface GalleryView
		extends ViewSource<GalleryScreen>, ActionHandler<GalleryMedia>, DragSelectReceiver {
	void setAutoUpload(boolean value);

	boolean isAutoUpload();
}
