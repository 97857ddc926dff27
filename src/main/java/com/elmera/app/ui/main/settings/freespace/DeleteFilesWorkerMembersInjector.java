/*
 * Static setters that assign DeleteFilesWorker's injected fields one at a time. They write its
 * package-private fields directly, so this class must stay in the worker's package.
 */
package com.elmera.app.ui.main.settings.freespace;

import app.notification.FreeUpSpaceNotification;

import com.elmera.app.storage.local.MediaStoreRepository;

public final class DeleteFilesWorkerMembersInjector {
    public static void injectMediaRepository(DeleteFilesWorker instance, MediaStoreRepository mediaRepository) {
        instance.mediaRepository = mediaRepository;
    }

    public static void injectProgressReporter(DeleteFilesWorker instance, FreeUpSpaceNotification progressReporter) {
        instance.progressReporter = progressReporter;
    }

    public static void injectFilesState(DeleteFilesWorker instance, FreeUpSpaceState filesState) {
        instance.filesState = filesState;
    }
}
