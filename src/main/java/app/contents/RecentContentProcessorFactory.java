package app.contents;

import app.preferences.PreferenceStore;

import lk.a_2;

import yi.c_2;

public final class RecentContentProcessorFactory implements c_2<RecentContentProcessor> {
  private final a_2<PreferenceStore> preferenceStoreProvider;

  public RecentContentProcessorFactory(a_2<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public RecentContentProcessor get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static RecentContentProcessorFactory create(
      a_2<PreferenceStore> preferenceStoreProvider) {
    return new RecentContentProcessorFactory(preferenceStoreProvider);
  }

  public static RecentContentProcessor newInstance(PreferenceStore preferenceStore) {
    return new RecentContentProcessor(preferenceStore);
  }
}
