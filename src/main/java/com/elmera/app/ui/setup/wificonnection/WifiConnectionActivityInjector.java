/*
 * Sets the activity's package-private presenter field, which onCreate attaches to this view.
 */
package com.elmera.app.ui.setup.wificonnection;

import serversetup.ServerSetupPresenterImpl;

public final class WifiConnectionActivityInjector {
  public static void injectConnectionPresenter(WifiConnectionActivity target,
      ServerSetupPresenterImpl injectedField) {
    target.connectionPresenter = injectedField;
  }
}
