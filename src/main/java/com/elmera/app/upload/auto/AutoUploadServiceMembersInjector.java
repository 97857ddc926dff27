/*
 * Sets each of AutoUploadService's four package-private @Inject fields directly, with one static
 * method per field; the calls are independent and can run in any order.
 */
package com.elmera.app.upload.auto;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.UploadManager;

public final class AutoUploadServiceMembersInjector {
  public static void injectAutoUploadManager(AutoUploadService instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectStorageVolume(AutoUploadService instance, UserStatus storageVolume) {
    instance.storageVolume = storageVolume;
  }

  public static void injectPreferences(AutoUploadService instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectUploadManager(AutoUploadService instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
