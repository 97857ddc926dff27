/*
 * Dagger factory that builds a RecentContentProcessor from a PreferenceStore provider. Each get()
 * asks the provider again and creates a new processor, so this factory never shares an instance.
 */
package app.contents;

import app.preferences.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecentContentProcessorFactory implements Factory<RecentContentProcessor> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public RecentContentProcessorFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public RecentContentProcessor get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static RecentContentProcessorFactory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new RecentContentProcessorFactory(preferenceStoreProvider);
  }

  /**
   * Lets callers build a processor from a store they already hold, without going through the
   * provider.
   */
  public static RecentContentProcessor newInstance(PreferenceStore preferenceStore) {
    return new RecentContentProcessor(preferenceStore);
  }
}
