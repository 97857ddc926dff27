/*
 * Assigns the activity's package-private presenter and preference store fields; the injection call
 * at the start of onCreate must set both before they are used.
 */
package com.elmera.app.ui.setup.uploadpreference;

import app.preferences.PreferenceStore;

import upload.UploadPreferencePresenter;

public final class UploadPreferenceActivityInjector {
  public static void injectUploadPresenter(UploadPreferenceActivity target,
      UploadPreferencePresenter injectedField) {
    target.uploadPresenter = injectedField;
  }

  public static void injectAutoUploadStore(UploadPreferenceActivity target,
      PreferenceStore injectedField) {
    target.autoUploadStore = injectedField;
  }
}
