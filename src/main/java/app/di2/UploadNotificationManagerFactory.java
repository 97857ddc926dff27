/*
 * Produces an UploadNotificationManager for injection. Each get() resolves a Context from its
 * provider and passes it, together with the stored AppModule, to the static
 * provideUploadNotificationManager. create() and the constructor only store their arguments, so no
 * Context is requested until get() is called.
 */
package app.di2;

import android.content.Context;
import app.upload.UploadNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadNotificationManagerFactory implements Factory<UploadNotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UploadNotificationManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadNotificationManager get() {
    // The Context is resolved before the module is called, so an exception from the Context
    // provider stops the call before the module runs.
    return provideUploadNotificationManager(module, contextProvider.get());
  }

  public static UploadNotificationManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new UploadNotificationManagerFactory(module, contextProvider);
  }

  // Throws if provideUploadNotificationManager returns null, so injection never receives null.
  public static UploadNotificationManager provideUploadNotificationManager(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideUploadNotificationManager(context));
  }
}
