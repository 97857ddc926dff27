/*
 * Static setter that places the upload folder presenter into the activity's package-visible field.
 */
package com.elmera.app.ui.upload.folder;

import app.media.UploadFolderPresenter;

/**
 * Dependency injection.
 */
public final class UploadFolderInjector {
  public static void setPresenter(UploadFolderActivity activity, UploadFolderPresenter presenter) {
    activity.presenter = presenter;
  }
}
