/*
 * Five static setters, each storing one collaborator in a public field of a
 * MigrateThumbnailWorker. A caller sets the fields before the worker runs, and each later call
 * replaces the field's previous value.
 */
package app.settings.binding;

import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;

import app.di.ble.ImageDownloadServiceBinder;
import app.notification.CacheLocationNotification;
import app.preferences.PreferenceStore;
import app.settings.SettingsViewModel;

/**
 * Static setters that inject the worker's collaborators.
 */
public final class MigrateThumbnailWorkerBinding {

    public static void bindImageDownloadServiceBinder(MigrateThumbnailWorker viewModel,
                                    ImageDownloadServiceBinder value) {
        // Stores the image download service binder on the worker.
        viewModel.imageDownloadServiceBinder = value;
    }

    public static void bindNotificationManager(MigrateThumbnailWorker viewModel,
                                    CacheLocationNotification value) {
        // The field named notificationManager receives a CacheLocationNotification.
        viewModel.notificationManager = value;
    }

    public static void bindMigrationSettings(MigrateThumbnailWorker viewModel,
                                     SettingsViewModel value) {
        // The field named migrationSettings receives the SettingsViewModel.
        viewModel.migrationSettings = value;
    }

    public static void bindSharedPrefsHelper(MigrateThumbnailWorker viewModel,
                                    PreferenceStore value) {
        // The field named sharedPrefsHelper receives the PreferenceStore.
        viewModel.sharedPrefsHelper = value;
    }

    public static void bindViewModel(MigrateThumbnailWorker viewModel,
                                     MigrateThumbnailViewModel value) {
        // Shares one observable view model with the worker.
        viewModel.viewModel = value;
    }

}
