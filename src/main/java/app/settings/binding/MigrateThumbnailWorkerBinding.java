package app.settings.binding;

import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;

import app.di.ble.ImageDownloadServiceBinder;
import app.notification.CacheLocationNotification;
import app.preferences.PreferenceStore;
import app.settings.SettingsViewModel;

/**
 * Static setters that inject the worker's collaborators. Method names do not match the field each
 * one sets, so go by the assignment.
 */
public final class MigrateThumbnailWorkerBinding {

    /**
     * Sets imageDownloadServiceBinder despite the name.
     */
    public static void bindSettings(MigrateThumbnailWorker viewModel,
                                    ImageDownloadServiceBinder value) {
        viewModel.imageDownloadServiceBinder = value;
    }

    /**
     * Sets notificationManager despite the name.
     */
    public static void bindCacheDir(MigrateThumbnailWorker viewModel,
                                    CacheLocationNotification value) {
        viewModel.notificationManager = value;
    }

    /**
     * Sets migrationSettings despite the name.
     */
    public static void bindFileStore(MigrateThumbnailWorker viewModel,
                                     SettingsViewModel value) {
        viewModel.migrationSettings = value;
    }

    /**
     * Sets sharedPrefsHelper despite the name.
     */
    public static void bindDatabase(MigrateThumbnailWorker viewModel,
                                    PreferenceStore value) {
        viewModel.sharedPrefsHelper = value;
    }

    public static void bindViewModel(MigrateThumbnailWorker viewModel,
                                     MigrateThumbnailViewModel value) {
        viewModel.viewModel = value;
    }

}
