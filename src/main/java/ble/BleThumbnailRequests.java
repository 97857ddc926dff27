/*
 * One shared instance forwards thumbnail requests to an ImageDownloadServiceBinder, which is
 * created on first use with the application instance. Each request calls resetState with a request
 * code, the content or person id, and 0.
 */
package ble;

import com.elmera.app.ui.MonumentApplication;

import app.di.ble.ImageDownloadServiceBinder;

/**
 * Asks the image download service for a thumbnail the app has not stored yet: a content's, or a
 * person's. The request waits until the service is bound.
 */
public final class BleThumbnailRequests {

    public static final BleThumbnailRequests instance = new BleThumbnailRequests();

    private static final int ADD_TO_QUEUE = 4;
    private static final int DOWNLOAD_PERSON_THUMBNAIL = 5;

    private ImageDownloadServiceBinder binder;

    private BleThumbnailRequests() {
    }

    /**
     * Synchronized so that concurrent first requests create only one binder.
     */
    private synchronized ImageDownloadServiceBinder binder() {
        if (binder == null) {
            binder = new ImageDownloadServiceBinder(MonumentApplication.getInstance());
        }
        return binder;
    }

    public void requestContentThumbnail(int contentId) {
        binder().resetState(ADD_TO_QUEUE, contentId, 0);
    }

    public void requestPersonThumbnail(int personId) {
        binder().resetState(DOWNLOAD_PERSON_THUMBNAIL, personId, 0);
    }
}
