/*
 * Sets the upload worker's upload manager field directly.
 */
package app.upload;

import com.elmera.app.upload.UploadWorker;

public final class UploadWorkerInjector {
  public static void injectUploadManager(UploadWorker instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
