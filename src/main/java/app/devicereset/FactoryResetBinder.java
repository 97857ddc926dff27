/*
 * Static setters that put a DeviceResetPresenter into a FactoryResetVerificationActivity's
 * presenter field and a DeviceSetupViewModel into its viewModel field.
 */
package app.devicereset;

import app.factoryreset2.DeviceSetupViewModel;

import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;

public final class FactoryResetBinder {
  public static void injectState(FactoryResetVerificationActivity target,
      DeviceResetPresenter binding) {
    target.presenter = binding;
  }

  public static void injectPresenter(FactoryResetVerificationActivity target,
      DeviceSetupViewModel presenter) {
    target.viewModel = presenter;
  }
}
