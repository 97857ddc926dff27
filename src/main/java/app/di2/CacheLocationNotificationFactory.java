/*
 * Supplies CacheLocationNotification from AppModule, using a Context. The module and the Context
 * provider are stored at construction. get() resolves the Context and calls the static
 * provideCacheLocationNotification, which delegates to the module method of the same name.
 */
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
public final class CacheLocationNotificationFactory implements Factory<CacheLocationNotification> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheLocationNotificationFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Nothing is cached: each call resolves the Context again and runs the module method again.
  @Override
  public CacheLocationNotification get() {
    return provideCacheLocationNotification(module, contextProvider.get());
  }

  public static CacheLocationNotificationFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new CacheLocationNotificationFactory(module, contextProvider);
  }

  // A null from provideCacheLocationNotification fails here through checkNotNullFromProvides rather than reaching
  // the injection site.
  public static CacheLocationNotification provideCacheLocationNotification(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCacheLocationNotification(context));
  }
}
