/*
 * Supplies a CloudConnectViewModel to the dependency injection graph. It asks the stored registry
 * provider for a ViewModelRegistry and passes it, with the stored module, to the static provide
 * method. The constructor only holds its two arguments, and the work happens on each get().
 */
package app.di2;

import accountsetup.CloudConnectViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

public final class CloudConnectViewModelFactory implements Factory<CloudConnectViewModel> {
  private final CloudConnectViewModelModule module;
  private final Provider<ViewModelRegistry> registryProvider;

  public CloudConnectViewModelFactory(CloudConnectViewModelModule module,
      Provider<ViewModelRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public CloudConnectViewModel get() {
    // The registry is fetched from its provider here, on every call, not at construction.
    return provideCloudConnectViewModel(module, registryProvider.get());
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
