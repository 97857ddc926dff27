/*
 * Runs on an executor thread to fetch one content thumbnail into its cache file and report the
 * outcome to a SelectionCallback. A file that already exists counts as success without any
 * download. Otherwise result 1 is reported only if the write completes. The finally block makes
 * each run report exactly once, with 0 after any exception.
 */
package com.elmera.app.sync.image;

import app.di.ble.SelectionCallback;
import app.image.ContentDownloadRequest;
import app.image.ImageDownloader;
import app.util.FileUtils;
import app.util.ThumbnailDirs;

import logging.Logger;

import java.io.File;

/**
 * Downloads a thumbnail from source and notifies the listener on success or failure
 */

public class DownloadTask implements Runnable {

    private final ImageDownloader source;
    private final ContentDownloadRequest request;
    private final SelectionCallback listener;

    DownloadTask(ImageDownloader source, ContentDownloadRequest request, SelectionCallback listener) {
        this.source = source;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {

        final int id = request.getContentId();

        File file = ThumbnailDirs.getInstance().contentThumbFile(id);
        // Checked before any network call, so an id queued again after its file was written
        // finishes at once.
        if (file.exists()) {
            listener.onSelected(request, 1);
            return;
        }

        boolean result = false;
        try {
            FileUtils.writeToFile(file, source.download(request));
            result = true;

        } catch (Exception e) {
            Logger.logThrowable(e, "Download failed for content: %s", id);

        } finally {
            listener.onSelected(request, result ? 1 : 0);
        }
    }
}
