/*
 * Static setters that each assign one package-private field of ConnectExistingActivity; both
 * fields must be set before its onCreate reads them.
 */
package com.elmera.app.ui.setup.existing;

import app.preferences.PreferenceStore;

import connectexisting.ConnectExistingPresenter;

public final class ConnectExistingInjector  {
  public static void injectPresenter(ConnectExistingActivity target, ConnectExistingPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectPreferences(ConnectExistingActivity target,
      PreferenceStore preferences) {
    target.preferences = preferences;
  }
}
