/*
 * Assigns the package-private dependency fields of ImageDownloadService from outside the class,
 * with one static setter per field. Each setter overwrites its field with the value given, null
 * included, and does nothing else. Five setters cover all five of those fields.
 */
package com.elmera.app.sync.image;

import app.config.UserStatus;
import app.di.factory.RealmCompactManager;
import app.image.ImageDownloaderProvider;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

/**
 * Sets the injected fields of {@link ImageDownloadService}.
 *
 * @see ImageDownloadService
 */
public final class ImageDownloadServiceInjector {

    public static void setUserStatus(ImageDownloadService instance, UserStatus userStatus) {
        instance.userStatus = userStatus;
    }

    public static void setImageSourceFactory(ImageDownloadService instance, ImageDownloaderProvider imageSourceFactory) {
        instance.imageSourceFactory = imageSourceFactory;
    }

    public static void setApiClient(ImageDownloadService instance, MonumentApiClient apiClient) {
        instance.apiClient = apiClient;
    }

    public static void setRealmCompactManager(ImageDownloadService instance, RealmCompactManager realmCompactManager) {
        instance.realmCompactManager = realmCompactManager;
    }

    public static void setAppSettings(ImageDownloadService instance, PreferenceStore appSettings) {
        instance.appSettings = appSettings;
    }
}
