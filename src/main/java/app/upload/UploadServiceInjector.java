/*
 * Member-injection helpers that write the upload manager and notification manager straight into
 * the service's fields, one field per method.
 */
package app.upload;

import com.elmera.app.upload.UploadService;

public final class UploadServiceInjector {
  public static void injectUploadManager(UploadService instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectNotificationManager(UploadService instance,
      UploadNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
