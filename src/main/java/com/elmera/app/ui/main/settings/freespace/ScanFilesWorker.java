/*
 * Background job that picks which device media can be removed. Every item from the repository is
 * checked against stored Content records in Realm, and the matches become the state's files to
 * delete. Percentage progress goes to the state after each item. A stop ends the job with failure
 * before the selection is published, so the state keeps its previous list, and only a full pass
 * replaces it.
 */
package com.elmera.app.ui.main.settings.freespace;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.model.storage.local.GalleryMedia;

import logging.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScanFilesWorker extends Worker {
    @Inject
    MediaStoreRepository mediaRepository;

    @Inject
    FreeUpSpaceState filesState;

    public ScanFilesWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Injection must run first, because the fields are null until then.
        MonumentApplication.getInstance().getAppComponent()
                .workerInjector().injectScanFilesWorker(this);

        Logger.debug("Start %s", "ScanFilesWorker");

        filesState.fileCount.set(0);

        mediaRepository.clearAlbums();

        List<GalleryMedia> mediaFiles = mediaRepository.getAllMedia();
        final int totalCount = mediaFiles.size();
        Logger.debug("Found " + totalCount + " files");

        // Sized for the case where every item matches.
        List<GalleryMedia> selectedFiles = new ArrayList<>(totalCount);

        // try-with-resources closes the Realm instance on every exit, including the early failure
        // return.
        try (final Realm realm = Realm.getDefaultInstance()) {
            for (int i = 0; i < totalCount; i++) {
                GalleryMedia media = mediaFiles.get(i);

                if (isAlreadyIndexed(realm, media)) {
                    selectedFiles.add(media);
                }

                // With 4 files, progress goes 25, 50, 75, 100; an empty list skips the loop, so
                // this never divides by zero.
                int progress = (i + 1) * 100 / totalCount;
                filesState.fileCount.set(progress);

                if (isStopped()) {
                    return Result.failure();
                }
            }
        }

        Logger.debug("Add " + selectedFiles.size() + " files for removing");

        filesState.setFilesToDelete(selectedFiles);

        return Result.success();
    }

    // a file is removable when a stored Content with the same name and size exists
    private boolean isAlreadyIndexed(final Realm realm, final GalleryMedia media) {
        // findFirst gives null when nothing matches, so one matching record is enough.
        Content result = realm.where(Content.class)
                .equalTo("filename", media.getName())
                .equalTo("filesize", media.getSize()).findFirst();

        return result != null;
    }
}
