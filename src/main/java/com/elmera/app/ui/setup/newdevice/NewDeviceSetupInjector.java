package com.elmera.app.ui.setup.newdevice;

import signup.SignupPresenterImpl;
import signup.SignupViewModel;

import app.preferences.PreferenceStore;

/**
 * Sets the package-private presenter, lifecycle helper and field-error view model of
 * NewDeviceSetupActivity. Injector.inject must run before onCreate reads them.
 */
public final class NewDeviceSetupInjector  {
  public static void injectPresenter(NewDeviceSetupActivity target, SignupPresenterImpl presenter) {
    target.presenter = presenter;
  }

  public static void injectLifecycleHelper(NewDeviceSetupActivity target,
      PreferenceStore lifecycleHelper) {
    target.lifecycleHelper = lifecycleHelper;
  }

  public static void injectFieldErrors(NewDeviceSetupActivity target,
      SignupViewModel fieldErrors) {
    target.fieldErrors = fieldErrors;
  }
}
