/*
 * Static setters that place the gallery presenter, the preference store and the gallery view state
 * into the upload file activity's package-visible fields, one setter for each field.
 */
package com.elmera.app.ui.upload.file;

import app.gallery.GalleryPresenter;
import app.gallery.GalleryViewState;

import app.preferences.PreferenceStore;

/**
 * Dependency injection
 */
public final class UploadFileInjector {
  public static void setPresenter(UploadFileActivity activity, GalleryPresenter presenter) {
    activity.presenter = presenter;
  }
  public static void setSettings(UploadFileActivity activity, PreferenceStore settings) {
    activity.settings = settings;
  }
  public static void setViewModel(UploadFileActivity activity, GalleryViewState viewModel) {
    activity.viewModel = viewModel;
  }
}
