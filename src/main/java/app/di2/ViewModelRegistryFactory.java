/*
 * Supplies a ViewModelRegistry from AppModule.provideViewModelRegistry. get() needs no provider,
 * only the module stored at construction, and forwards to the static provideViewModelRegistry.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import viewmodel.ViewModelRegistry;

/**
 * Provides the ViewModelRegistry itself. Many factories in this package read from it.
 */
public final class ViewModelRegistryFactory implements Factory<ViewModelRegistry> {
  /**
   * The only dependency; a null module makes get() throw NullPointerException.
   */
  private final AppModule module;

  public ViewModelRegistryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ViewModelRegistry get() {
    return provideViewModelRegistry(module);
  }

  public static ViewModelRegistryFactory create(AppModule module) {
    return new ViewModelRegistryFactory(module);
  }

  public static ViewModelRegistry provideViewModelRegistry(AppModule module) {
    // Non-null is enforced on the registry returned by provideViewModelRegistry.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelRegistry());
  }
}
