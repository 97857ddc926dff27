/*
 * Sets the upload manager on an AutoUploadJobService by writing its field directly.
 */
package app.inject;

import app.upload.UploadManager;

import com.elmera.app.upload.auto.AutoUploadJobService;

public final class AutoUploadJobServiceInjector {
    public static void injectUploadRepository(AutoUploadJobService instance, UploadManager uploadManager) {
        instance.uploadManager = uploadManager;
    }

}
