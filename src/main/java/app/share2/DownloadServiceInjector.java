/*
 * Static setters that write an API client and a download notifier directly into a download
 * service's fields. Each must be called before the service reads that field.
 */
package app.share2;

import app.notification.FileDownloadNotifier;

import app.util.MonumentApiClient;

import com.elmera.app.download.DownloadService;

public final class DownloadServiceInjector {
  public static void injectStore(DownloadService downloadService, MonumentApiClient store) {
    downloadService.store = store;
  }

  public static void injectFileDownloadNotifier(DownloadService downloadService,
      FileDownloadNotifier fileDownloadNotifier) {
    downloadService.fileDownloadNotifier = fileDownloadNotifier;
  }
}
