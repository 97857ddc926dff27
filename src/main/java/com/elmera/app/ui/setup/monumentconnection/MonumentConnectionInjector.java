/*
 * Assigns MonumentConnectionActivity's package-private presenter before its onCreate reads it.
 */
package com.elmera.app.ui.setup.monumentconnection;

import app.setup2.SetupPresenterImpl;

public final class MonumentConnectionInjector  {
  public static void injectPresenter(MonumentConnectionActivity target,
      SetupPresenterImpl presenter) {
    target.presenter = presenter;
  }
}
