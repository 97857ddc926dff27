/*
 * Produces a SharePresenter from a WorkManager and the API client by calling
 * ShareModule.provideWorkService and rejecting a null result. The class is abstract and has no
 * get(), so this static path is the only one.
 */
package app.di2;

import androidx.work.WorkManager;
import share.SharePresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class SharePresenterFactory implements Factory<SharePresenter> {
  public static SharePresenter provideSharePresenter(
      ShareModule module,
      WorkManager sessionManager,
      MonumentApiClient monumentApiClient) {
    return Preconditions.checkNotNullFromProvides(
        module.provideWorkService(sessionManager, monumentApiClient));
  }
}
