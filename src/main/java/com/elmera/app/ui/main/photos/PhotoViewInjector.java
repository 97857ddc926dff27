/*
 * Static setters that each assign one package-private field of PhotoView. They do no checks, so a
 * null argument is stored as is. PhotoView reads these fields from initViews onward, so they must
 * be assigned before then.
 */
package com.elmera.app.ui.main.photos;

import app.photos.ContentSelectionPresenter;
import app.photos.ObservableCounter;
import app.photos.ObservableHeaderState;
import app.preferences.PreferenceStore;
import com.elmera.app.ui.share.ContentShareState;
import app.upload.UploadManager;
import app.upload2.UploadStatusViewModel;
import app.base.items.ContentObservables;
import app.binding.SelectionViewModel;
import app.config.UserStatus;

public final class PhotoViewInjector {

  public static void setStorageChecker(PhotoView photoView, UserStatus storageChecker) {
    photoView.storageChecker = storageChecker;
  }

  public static void setActionState(PhotoView photoView, ContentObservables actionState) {
    photoView.actionState = actionState;
  }

  public static void setProcessCounter(PhotoView photoView, ObservableCounter processCounter) {
    photoView.processCounter = processCounter;
  }

  public static void setShareState(PhotoView photoView, ContentShareState shareState) {
    photoView.shareState = shareState;
  }

  public static void setSelectionViewModel(PhotoView photoView, SelectionViewModel selectionViewModel) {
    photoView.selectionViewModel = selectionViewModel;
  }

  public static void setHeaderState(PhotoView photoView, ObservableHeaderState headerState) {
    photoView.headerState = headerState;
  }

  /**
   * The presenter is also read by the window attach and detach hooks. Until this runs, those hooks
   * skip it.
   */
  public static void setPresenter(PhotoView photoView, ContentSelectionPresenter presenter) {
    photoView.presenter = presenter;
  }

  public static void setGridSettings(PhotoView photoView, PreferenceStore gridSettings) {
    photoView.gridSettings = gridSettings;
  }

  public static void setUploadManager(PhotoView photoView, UploadManager uploadManager) {
    photoView.uploadManager = uploadManager;
  }

  /**
   * This view model is bound to the upload status content in initViews, so it must be set before
   * that call.
   */
  public static void setUploadStatusViewModel(PhotoView photoView, UploadStatusViewModel uploadStatusViewModel) {
    photoView.uploadStatusViewModel = uploadStatusViewModel;
  }
}
