/*
 * Each get() asks contextProvider for a Context and passes it, with the stored AppModule, to the
 * static provide method. The Context used is therefore whatever the provider returns at the moment
 * of that call.
 */
package app.di2;

import android.content.Context;
import app.notification.FileDownloadNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FileDownloadNotifier, produced by AppModule.provideFileDownloadNotifier from a Context.
 */
public final class ProvideFileDownloadNotifierFactory implements Factory<FileDownloadNotifier> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the module and provider; creating the factory resolves nothing.
   */
  public ProvideFileDownloadNotifierFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloadNotifier get() {
    // Nothing is cached between calls; every get() reaches the module again.
    return provideFileDownloadNotifier(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static ProvideFileDownloadNotifierFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideFileDownloadNotifierFactory(module, contextProvider);
  }

  /**
   * A null from provideFileDownloadNotifier raises a NullPointerException.
   */
  public static FileDownloadNotifier provideFileDownloadNotifier(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloadNotifier(context));
  }
}
