/*
 * View contract for the album picker, which receives the phone's albums through showAlbums for
 * display.
 */
package folders;

import com.elmera.commons.model.storage.local.GalleryAlbum;

import java.util.List;

import app.base.view.ActivityView;

/**
 * The screen that lists the phone's albums to upload from.
 */
public interface UploadFolderView extends ActivityView {
    void showAlbums(List<GalleryAlbum> albums);
}
