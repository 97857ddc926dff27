/*
 * get() resolves a Context from contextProvider and routes it, with the held AppModule, through
 * the static provide method, which performs the null check. create and the constructor only store
 * references.
 */
package app.di2;

import android.content.Context;
import app.notification.FreeUpSpaceNotification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FreeUpSpaceNotification, produced by AppModule.provideFreeUpSpaceNotification from a Context.
 */
public final class ProvideFreeUpSpaceNotificationFactory implements Factory<FreeUpSpaceNotification> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * No Context is fetched here, so building the factory does not touch the provider.
   */
  public ProvideFreeUpSpaceNotificationFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeUpSpaceNotification get() {
    // Asks the provider for a Context on every call; this class keeps no FreeUpSpaceNotification
    // between calls.
    return provideFreeUpSpaceNotification(module, contextProvider.get());
  }

  public static ProvideFreeUpSpaceNotificationFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideFreeUpSpaceNotificationFactory(module, contextProvider);
  }

  /**
   * A null from provideFreeUpSpaceNotification throws a NullPointerException.
   */
  public static FreeUpSpaceNotification provideFreeUpSpaceNotification(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreeUpSpaceNotification(context));
  }
}
