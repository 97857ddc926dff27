/*
 * Deletes the media items held in FreeUpSpaceState's list as a background WorkManager job that
 * runs in the foreground with a progress notification. doWork first fills its injected fields
 * through the application component. It then deletes items one at a time and reports percentage
 * progress to both the state and the notification, stopping early when the work is stopped.
 * Afterwards it zeroes the progress and asks the repository to refresh.
 */
package com.elmera.app.ui.main.settings.freespace;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.commons.model.storage.local.GalleryMedia;

import app.notification.FreeUpSpaceNotification;

import logging.Logger;

import java.util.List;

import javax.inject.Inject;

/**
 * The injected fields stay null until doWork runs the injector, so nothing may use them before
 * then.
 */
public class DeleteFilesWorker extends Worker {

    @Inject
    MediaStoreRepository mediaRepository;

    @Inject
    FreeUpSpaceNotification progressReporter;

    @Inject
    FreeUpSpaceState filesState;

    public DeleteFilesWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        MonumentApplication.getInstance().getAppComponent()
                .workerInjector().injectDeleteFilesWorker(this);

        Logger.debug("Start %s", "DeleteFilesWorker");

        // The channel has to exist before the foreground notification built below is posted on it.
        progressReporter.createChannel();

        setForegroundAsync(new ForegroundInfo(40000,
                progressReporter.buildNotification()));

        List<GalleryMedia> selectedFiles = filesState.getFilesToDelete();
        int totalCount = selectedFiles.size();

        Logger.debug("Files to delete: %s", totalCount);

        // An empty list skips the loop, so the division below never runs with a zero total.
        for (int i = 0; i < totalCount; i++) {
            GalleryMedia media = selectedFiles.get(i);
            int rows = mediaRepository.deleteMedia(media);
            Logger.debug("Rows deleted: %s", rows);

            // Percent done after this item, rounded down: with 3 files it reports 33, then 66,
            // then 100.
            int progress = (i + 1) * 100 / totalCount;
            filesState.fileCount.set(progress);
            progressReporter.updateProgress(progress);

            // Checked after each deletion, so the current item is already deleted when a stop is
            // noticed.
            if (isStopped()) {
                Logger.debug("cancelled, deleted " + i + " files");
                break;
            }
        }

        Logger.debug("refresh albums");
        // Reached both on completion and after a stop, so progress is reset and the repository
        // refreshed either way, and the result is success in both cases.
        filesState.fileCount.set(0);
        mediaRepository.refresh();

        Logger.debug("finish job");

        return Result.success();
    }
}
