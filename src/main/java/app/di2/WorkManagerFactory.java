/*
 * Supplies a WorkManager from AppModule.provideWorkManager, reached through the static
 * provideWorker. get() resolves a Context each time and forwards it with the stored module. The
 * static method is named provideWorker, while the module method it calls is provideWorkManager.
 */
package app.di2;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is resolved before the module is called.
    return provideWorker(module, contextProvider.get());
  }

  public static WorkManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new WorkManagerFactory(module, contextProvider);
  }

  // checkNotNullFromProvides turns a null from provideWorkManager into an exception.
  public static WorkManager provideWorker(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideWorkManager(context));
  }
}
