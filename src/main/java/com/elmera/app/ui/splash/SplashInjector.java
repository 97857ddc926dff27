/*
 * Static setters that place a setup presenter and a preference store into the package-visible
 * fields of a splash activity.
 */
package com.elmera.app.ui.splash;

import app.preferences.PreferenceStore;

import setup.SetupPresenter;

/**
 * Dependency injection
 */
public final class SplashInjector {
  public static void setPresenter(SplashActivity activity, SetupPresenter presenter) {
    activity.presenter = presenter;
  }
  public static void setSettings(SplashActivity activity, PreferenceStore settings) {
    activity.settings = settings;
  }
}
