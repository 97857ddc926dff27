/*
 * Wraps AppModule.provideExecutorSupplier so a component can get the DefaultExecutorSupplier
 * through get() or the static method. Both paths call the module every time and reject a null
 * result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import executors.DefaultExecutorSupplier;

/**
 * Provides DefaultExecutorSupplier through AppModule.
 */
public final class DefaultExecutorSupplierFactory implements Factory<DefaultExecutorSupplier> {
  /**
   * This is the only input; there are no providers, so get() has nothing to resolve first.
   */
  private final AppModule module;

  public DefaultExecutorSupplierFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultExecutorSupplier get() {
    return provideDefaultExecutorSupplier(module);
  }

  public static DefaultExecutorSupplierFactory create(AppModule module) {
    return new DefaultExecutorSupplierFactory(module);
  }

  public static DefaultExecutorSupplier provideDefaultExecutorSupplier(AppModule module) {
    // Non-null is enforced on the result of provideExecutorSupplier. The module decides whether it is
    // shared.
    return Preconditions.checkNotNullFromProvides(module.provideExecutorSupplier());
  }
}
