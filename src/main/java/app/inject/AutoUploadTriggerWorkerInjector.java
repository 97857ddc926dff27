/*
 * Writes dependencies straight into an AutoUploadTriggerWorker's fields, one static method per
 * field: the folder repository, the auto upload manager and the preference store. Each call
 * overwrites the field with no null check.
 */
package app.inject;

import app.preferences.PreferenceStore;
import app.upload.data.AutoUploadFolderRepository;

import com.elmera.app.upload.auto.AutoUploadManager;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;

public final class AutoUploadTriggerWorkerInjector {
    public static void injectLocalStore(AutoUploadTriggerWorker instance, AutoUploadFolderRepository autoUploadFolderRepository) {
        instance.autoUploadFolderRepository = autoUploadFolderRepository;
    }

    public static void injectUploadService(AutoUploadTriggerWorker instance, AutoUploadManager autoUploadManager) {
        instance.autoUploadManager = autoUploadManager;
    }

    public static void injectPreferences(AutoUploadTriggerWorker instance, PreferenceStore preferenceStore) {
        // The preference store goes into the field named sharedPrefsHelper.
        instance.sharedPrefsHelper = preferenceStore;
    }

}
