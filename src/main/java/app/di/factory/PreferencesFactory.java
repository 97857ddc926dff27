package app.di.factory;

import app.preferences.PreferenceStore;

/**
 * Injection factory producing a RealmCompactManager; each get() builds a new instance from the
 * PreferenceStore provider.
 */
public final class PreferencesFactory implements yi.c_2<RealmCompactManager> {
  private final lk.a_2<PreferenceStore> preferenceStoreProvider;

  public PreferencesFactory(lk.a_2<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static PreferencesFactory create(lk.a_2<PreferenceStore> preferenceStoreProvider) {
    return new PreferencesFactory(preferenceStoreProvider);
  }

  /**
   * Static path used when the caller already holds the PreferenceStore.
   */
  public static RealmCompactManager provide(PreferenceStore preferenceStore) {
    return new RealmCompactManager(preferenceStore);
  }

  @Override
  public RealmCompactManager get() {
    return provide(preferenceStoreProvider.get());
  }
}
