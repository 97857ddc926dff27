package com.elmera.app.ui.upload.folder;

import app.media.MediaStoreRepository2;

/**
 * Dependency injection.
 */
public final class UploadFolderInjector {
  /**
   * Must run before onCreate, which builds the adapter from this presenter and loads the albums.
   */
  public static void setPresenter(UploadFolderActivity activity, MediaStoreRepository2 presenter) {
    activity.presenter = presenter;
  }
}
