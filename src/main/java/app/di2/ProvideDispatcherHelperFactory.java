/*
 * Each get() resolves the registry provider afresh and routes the value through the static
 * provideDispatcherHelper, so the instance path and the static path share one null check.
 */
package app.di2;

import helper.Helper;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for Helper, created by DispatcherModule.createHelper from a
 * ViewModelRegistry.
 */
public final class ProvideDispatcherHelperFactory implements Factory<Helper> {
  private final DispatcherModule module;

  private final Provider<ViewModelRegistry> registryProvider;

  /**
   * Only stores its arguments; nothing is resolved at construction.
   */
  public ProvideDispatcherHelperFactory(DispatcherModule module,
      Provider<ViewModelRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public Helper get() {
    return provideDispatcherHelper(module, registryProvider.get());
  }

  public static ProvideDispatcherHelperFactory create(DispatcherModule module,
      Provider<ViewModelRegistry> registryProvider) {
    return new ProvideDispatcherHelperFactory(module, registryProvider);
  }

  /**
   * Throws NullPointerException if createHelper returns null. A null instance also throws, before
   * createHelper runs.
   */
  public static Helper provideDispatcherHelper(DispatcherModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.createHelper(viewModelRegistry));
  }
}
