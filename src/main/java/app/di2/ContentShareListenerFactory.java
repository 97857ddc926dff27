/*
 * Static-only binding for the share listener. ShareModule.provideShareService receives the
 * context, the API client and the view model registry, and a null result raises
 * NullPointerException instead of reaching the caller.
 */
package app.di2;

import android.content.Context;
import app.share.ContentShareListener;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ContentShareListenerFactory implements Factory<ContentShareListener> {
  public static ContentShareListener provideContentShareListener(
      ShareModule module,
      Context context,
      MonumentApiClient monumentApiClient,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(
        module.provideShareService(context, monumentApiClient, viewModelRegistry));
  }
}
