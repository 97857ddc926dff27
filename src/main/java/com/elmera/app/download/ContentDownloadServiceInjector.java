/*
 * Static setters that put the four collaborators into ContentDownloadService's package-visible
 * fields, so injection code outside the service can fill them. Each call only assigns its field,
 * with no null check. The service reads notifications in onCreate, so setNotifications must run
 * before then.
 */
package com.elmera.app.download;

import app.image.ImageDownloaderProvider;
import app.notification.DownloadNotifier;
import app.util.MonumentApiClient;

import com.elmera.app.utils.lifecycle.SyncLifecycleManager;

public final class ContentDownloadServiceInjector {
    public static void setDownloadClients(ContentDownloadService contentDownloadService, ImageDownloaderProvider provider) {
        contentDownloadService.downloadClients = provider;
    }

    public static void setAppForegroundState(ContentDownloadService contentDownloadService, SyncLifecycleManager appForegroundState) {
        contentDownloadService.appForegroundState = appForegroundState;
    }

    public static void setApiClient(ContentDownloadService contentDownloadService, MonumentApiClient apiClient) {
        contentDownloadService.apiClient = apiClient;
    }

    public static void setNotifications(ContentDownloadService contentDownloadService, DownloadNotifier downloadNotifier) {
        contentDownloadService.notifications = downloadNotifier;
    }
}
