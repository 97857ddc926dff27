/*
 * The screen side that the gallery presenter drives: it shows progress and selection counts,
 * redraws single items, reports that an upload has started, and exposes the adapter that maps
 * positions to items.
 */
package app.gallery;

import app.base.view.ActivityView;
import com.elmera.app.ui.upload.file.UploadFileAdapter;
import com.elmera.commons.model.storage.local.GalleryMedia;

public interface GalleryScreen
		extends ActivityView {

	void showHideUploadedPopup();

	void uploadSelection();

	void updateSelectionCount(int selectionCount);

	void setAutoUploadChecked(boolean isChecked);

	void notifyAutoUploadChanged();

	void updateMediaItem(GalleryMedia mediaItem);

	void onBackPressed();

	void showUploadStarted();

	UploadFileAdapter getAdapter();
}
