/*
 * Member-injection helpers that write the queue repository and the upload manager straight into
 * the worker's fields; each sets one field, so both must run to inject an instance fully.
 */
package app.upload;

import app.upload.data.ContentUploadRepository;

import com.elmera.app.upload.UploadQueueResumeWorker;

public final class UploadQueueResumeWorkerInjector {
  public static void injectContentUploadRepository(UploadQueueResumeWorker instance,
      ContentUploadRepository contentUploadRepository) {
    instance.contentUploadRepository = contentUploadRepository;
  }

  public static void injectUploadManager(UploadQueueResumeWorker instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
