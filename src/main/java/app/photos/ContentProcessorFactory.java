/*
 * Dagger factory that builds a new ContentProcessor from a Context and a PreferenceStore. create
 * wraps the two providers, and provide does the construction directly.
 */
package app.photos;

import android.content.Context;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentProcessorFactory implements Factory<ContentProcessor> {
  public static ContentProcessorFactory create(Provider<Context> context, Provider<PreferenceStore> userSession) {
    return new ContentProcessorFactory(context, userSession);
  }

  public static ContentProcessor provide(Context context, PreferenceStore userSession) {
    return new ContentProcessor(context, userSession);
  }

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> userSessionProvider;

  public ContentProcessorFactory(Provider<Context> contextProvider,
      Provider<PreferenceStore> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ContentProcessor get() {
    // Both providers are queried on each get(), so every call returns a separate processor with
    // its own thread and Realm state.
    return provide(contextProvider.get(), userSessionProvider.get());
  }
}
