/*
 * Static setters that assign ScanFilesWorker's repository and state fields directly. Because those
 * fields are package-private, this class has to stay in the same package.
 */
package com.elmera.app.ui.main.settings.freespace;

import com.elmera.app.storage.local.MediaStoreRepository;

public final class ScanFilesWorkerMembersInjector {
    public static void injectMediaRepository(ScanFilesWorker instance, MediaStoreRepository mediaRepository) {
        instance.mediaRepository = mediaRepository;
    }

    public static void injectFilesState(ScanFilesWorker instance, FreeUpSpaceState filesState) {
        instance.filesState = filesState;
    }
}
