/*
 * Supplies the RxJava Scheduler that AppModule provides. Both get() and the static
 * provideScheduler call the module on every request, and a null from the module raises a
 * NullPointerException instead of reaching injection sites.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class SchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideScheduler());
  }
}
