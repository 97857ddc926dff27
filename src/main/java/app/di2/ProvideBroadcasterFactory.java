/*
 * Supplies a Broadcaster. Each get() fetches a Context from its provider and passes it to
 * AppModule.provideBroadcaster, and a null result is rejected with a NullPointerException.
 */
package app.di2;

import android.content.Context;
import broadcast.Broadcaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBroadcasterFactory implements Factory<Broadcaster> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds references only; the Context is not resolved until get().
   */
  public ProvideBroadcasterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Broadcaster get() {
    return provideBroadcaster(module, contextProvider.get());
  }

  public static ProvideBroadcasterFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideBroadcasterFactory(module, contextProvider);
  }

  public static Broadcaster provideBroadcaster(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcaster(context));
  }
}
