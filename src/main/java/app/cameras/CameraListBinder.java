/*
 * Static setters that assign a view model, session and preference store, all built elsewhere,
 * straight into a CameraListActivity's fields, without checking them.
 */
package app.cameras;

import app.preferences.PreferenceStore;

import com.elmera.app.ui.main.browse.cameras.CameraListActivity;

public final class CameraListBinder {
  public static void injectViewModel(CameraListActivity target, EmptyViewModel viewModel) {
    target.viewModel = viewModel;
  }

  public static void injectPresenter(CameraListActivity target, CameraSession presenter) {
    target.presenter = presenter;
  }

  public static void injectPreferenceStore(CameraListActivity target, PreferenceStore preferenceStore) {
    target.preferenceStore = preferenceStore;
  }
}
