package com.elmera.app.ui.setup.newdevice;

import signup.SignupPresenterImpl;
import signup.SignupViewModel;

import app.preferences.PreferenceStore;

/**
 * Sets the package-private presenter, preferences and signup view model of
 * NewDeviceSetupActivity. Injector.inject must run before onCreate reads them.
 */
public final class NewDeviceSetupInjector  {
  public static void injectPresenter(NewDeviceSetupActivity target, SignupPresenterImpl presenter) {
    target.presenter = presenter;
  }

  public static void injectPreferences(NewDeviceSetupActivity target,
      PreferenceStore preferences) {
    target.preferences = preferences;
  }

  public static void injectSignupViewModel(NewDeviceSetupActivity target,
      SignupViewModel signupViewModel) {
    target.signupViewModel = signupViewModel;
  }
}
