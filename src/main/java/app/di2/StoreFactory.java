package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/**
 * Provides the Scheduler through AppModule with no other inputs.
 */
public final class StoreFactory implements Factory<Scheduler> {
  private final AppModule module;

  public StoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideStore(module);
  }

  public static StoreFactory create(AppModule module) {
    return new StoreFactory(module);
  }

  public static Scheduler provideStore(AppModule module) {
    // Non-null is enforced; the module alone decides whether the instance is shared.
    return Preconditions.checkNotNullFromProvides(module.provideScheduler());
  }
}
