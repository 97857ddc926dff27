/*
 * Sets the receiver's upload manager field directly, for member injection.
 */
package app.upload;

import com.elmera.app.upload.UploadNotificationActionBroadcastReceiver;

public final class UploadNotificationReceiverInjector {
  public static void injectUploadManager(UploadNotificationActionBroadcastReceiver instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
