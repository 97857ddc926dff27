/*
 * Supplies CloudConnectViewModel through CloudConnectViewModelModule.provideCloudConnectViewModel,
 * given a ViewModelRegistry. The class keeps no fields, so all inputs arrive through the static
 * method's parameters.
 */
package app.di2;

import accountsetup.CloudConnectViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import viewmodel.ViewModelRegistry;

public final class CloudConnectViewModelFactory implements Factory<CloudConnectViewModel> {
  @Override
  public CloudConnectViewModel get() {
    return provideCloudConnectViewModel(null, null);
  }

  /**
   * Caller supplies the module and the registry. Delegates to provideCloudConnectViewModel.
   */
  public static CloudConnectViewModel provideCloudConnectViewModel(CloudConnectViewModelModule module,
      ViewModelRegistry registry) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCloudConnectViewModel(registry));
  }
}
