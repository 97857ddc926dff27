/*
 * Lets Dagger get a RealmCompactManager in two ways: get() pulls a PreferenceStore from its
 * provider, and the static provide takes one directly. Both end in the same constructor call.
 */
package app.di.factory;

import app.preferences.PreferenceStore;

/**
 * Injection factory producing a RealmCompactManager; each get() builds a new instance from the
 * PreferenceStore provider.
 */
public final class RealmCompactManagerFactory implements dagger.internal.Factory<RealmCompactManager> {
  /**
   * Not resolved at construction; only get() calls it, once for each manager built, so no
   * PreferenceStore is fetched before one is requested.
   */
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  public RealmCompactManagerFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static RealmCompactManagerFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
    return new RealmCompactManagerFactory(preferenceStoreProvider);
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
