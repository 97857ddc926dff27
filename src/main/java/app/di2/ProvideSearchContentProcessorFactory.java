/*
 * Static-only path to a SearchContentProcessor. The Context, PreferenceStore and UserStatus go to
 * PhotoProcessingModule.provideProcessor, and a null result raises NullPointerException instead of
 * being returned.
 */
package app.di2;

import android.content.Context;
import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.search.processor.SearchContentProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSearchContentProcessorFactory implements Factory<SearchContentProcessor> {
  public static SearchContentProcessor provideSearchContentProcessor(PhotoProcessingModule instance, Context context,
      PreferenceStore settings, UserStatus userSession) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessor(context, settings, userSession));
  }
}
