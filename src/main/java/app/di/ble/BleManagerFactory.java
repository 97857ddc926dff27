package app.di.ble;

import android.content.Context;

import lk.a_2;

import yi.c_2;

/**
 * The name does not match the type: this factory builds an ImageDownloadServiceBinder from a
 * Context.
 */
public final class BleManagerFactory implements c_2<ImageDownloadServiceBinder> {
  private final a_2<Context> contextProvider;

  public BleManagerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloadServiceBinder get() {
    return newInstance(contextProvider.get());
  }

  public static BleManagerFactory create(a_2<Context> contextProvider) {
    return new BleManagerFactory(contextProvider);
  }

  public static ImageDownloadServiceBinder newInstance(Context context) {
    // A new binder is created on every call.
    return new ImageDownloadServiceBinder(context);
  }
}
