/*
 * get() pulls a Context from contextProvider on each call and passes it, with the held AppModule,
 * to the static provideDownloadNotifier. create simply calls the constructor.
 */
package app.di2;

import android.content.Context;
import app.notification.DownloadNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DownloadNotifier, built by AppModule.provideDownloadNotifier from a Context.
 */
public final class ProvideDownloadNotifierFactory implements Factory<DownloadNotifier> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideDownloadNotifierFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadNotifier get() {
    return provideDownloadNotifier(module, contextProvider.get());
  }

  public static ProvideDownloadNotifierFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideDownloadNotifierFactory(module, contextProvider);
  }

  /**
   * Whatever AppModule returns is passed through unchanged, unless it is null, in which case a
   * NullPointerException is thrown.
   */
  public static DownloadNotifier provideDownloadNotifier(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadNotifier(context));
  }
}
