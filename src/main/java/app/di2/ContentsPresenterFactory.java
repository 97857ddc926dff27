/*
 * Static-only binding that builds ContentsPresenter via TrackModule.createContentsPresenter from
 * the API client, the preference store and a photo ContentsLoader, forwarded in that order. A null
 * presenter raises NullPointerException.
 */
package app.di2;

import app.base.items.ContentsPresenter;
import app.util.MonumentApiClient;
import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photo.content.ContentsLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ContentsPresenterFactory implements Factory<ContentsPresenter> {
  public static ContentsPresenter provideContentsPresenter(
      TrackModule module,
      MonumentApiClient monumentApiClient,
      PreferenceStore config,
      ContentsLoader contentsLoader) {
    return Preconditions.checkNotNullFromProvides(
        module.createContentsPresenter(monumentApiClient, config, contentsLoader));
  }
}
