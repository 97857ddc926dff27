/*
 * View callbacks that the download presenter uses to show thumbnail-based options and to prepare a
 * download.
 */
package app.download.ui;

import com.elmera.app.download.ThumbnailInfoLoader;

import app.base.view.ActivityView;

public interface DownloadView extends ActivityView {

    void showDownload(ThumbnailInfoLoader.ThumbnailInfo options);

    void prepareDownload();

}
