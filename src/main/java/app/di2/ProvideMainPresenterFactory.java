/*
 * Static-only route to a MainPresenter. The four services are forwarded in order to
 * MainScreenModule.newMainPresenter, which constructs a new presenter, so the null check passes
 * whenever that call returns.
 */
package app.di2;

import app.config.UserStatus;
import app.photos.ContentProcessor;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import com.elmera.app.ui.main.MainPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideMainPresenterFactory implements Factory<MainPresenter> {
  public static MainPresenter provideMainPresenter(MainScreenModule instance,
      PreferenceStore setupService, ContentProcessor contentQueue,
      MonumentApiClient uploadService, UserStatus userSession) {
    return Preconditions.checkNotNullFromProvides(instance.newMainPresenter(setupService, contentQueue, uploadService, userSession));
  }
}
