/*
 * Provides the photo ContentsLoader through TrackModule.createContentsLoader, passing the
 * RealmQueries instance and then an Android context. It throws when the module returns null.
 */
package app.di2;

import android.content.Context;
import app.preferences.RealmQueries;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photo.content.ContentsLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ContentsLoaderFactory implements Factory<ContentsLoader> {
  public static ContentsLoader provideContentsLoader(
      TrackModule module, RealmQueries realmService, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.createContentsLoader(realmService, context));
  }
}
