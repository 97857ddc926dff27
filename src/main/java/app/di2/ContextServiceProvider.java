package app.di2;

import android.content.Context;
import app.notification.CacheLocationNotification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextServiceProvider implements Factory<CacheLocationNotification> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheLocationNotification get() {
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceProvider create(
      AppModule module, Provider<Context> contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  // A null from provideCounter fails here through checkNotNullFromProvides rather than reaching
  // the injection site.
  public static CacheLocationNotification provideContextService(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCounter(context));
  }
}
