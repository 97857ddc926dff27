/*
 * Writes an auto upload manager and a preference store straight into an AutoUploadWorker's fields;
 * each call overwrites the previous value.
 */
package app.inject;

import app.preferences.PreferenceStore;

import com.elmera.app.upload.auto.AutoUploadManager;
import com.elmera.app.upload.auto.AutoUploadWorker;

public final class AutoUploadWorkerInjector {
    public static void injectUploadService(AutoUploadWorker instance, AutoUploadManager autoUploadManager) {
        instance.autoUploadManager = autoUploadManager;
    }

    public static void injectPreferences(AutoUploadWorker instance, PreferenceStore preferenceStore) {
        instance.sharedPrefsHelper = preferenceStore;
    }

}
