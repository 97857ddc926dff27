/*
 * Dagger factory that hands out ImageDownloadServiceBinder instances built over whatever Context
 * its provider yields.
 */
package app.di.ble;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds an ImageDownloadServiceBinder from a Context.
 */
public final class ImageDownloadServiceBinderFactory implements Factory<ImageDownloadServiceBinder> {
  private final Provider<Context> contextProvider;

  public ImageDownloadServiceBinderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloadServiceBinder get() {
    // The Context is resolved on each call, and each binder has its own queue and connection, so
    // messages given to one never reach another's queue.
    return newInstance(contextProvider.get());
  }

  public static ImageDownloadServiceBinderFactory create(Provider<Context> contextProvider) {
    return new ImageDownloadServiceBinderFactory(contextProvider);
  }

  public static ImageDownloadServiceBinder newInstance(Context context) {
    // A new binder is created on every call.
    return new ImageDownloadServiceBinder(context);
  }
}
