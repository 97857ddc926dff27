/*
 * Callback interface that reports which download request was selected and at which position.
 */
package app.di.ble;

import app.image.ContentDownloadRequest;

public interface SelectionCallback {
    void onSelected(ContentDownloadRequest item, int position);
}
