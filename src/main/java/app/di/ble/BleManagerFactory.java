package app.di.ble;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The name does not match the type: this factory builds an ImageDownloadServiceBinder from a
 * Context.
 */
public final class BleManagerFactory implements Factory<ImageDownloadServiceBinder> {
  private final Provider<Context> contextProvider;

  public BleManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloadServiceBinder get() {
    return newInstance(contextProvider.get());
  }

  public static BleManagerFactory create(Provider<Context> contextProvider) {
    return new BleManagerFactory(contextProvider);
  }

  public static ImageDownloadServiceBinder newInstance(Context context) {
    // A new binder is created on every call.
    return new ImageDownloadServiceBinder(context);
  }
}
