/*
 * Calls an upload status screen provides: mark the upload done, list gallery albums, show a
 * progress value.
 */
package app.upload2;

import com.elmera.commons.model.storage.local.GalleryAlbum;

import java.util.List;

import app.base.view.ActivityView;

public interface UploadStatusView extends ActivityView {
	
	void showUploadDone();
	
	void showAlbums(List<? extends GalleryAlbum> albums);
	
	void showProgress(int progress);
	
}
