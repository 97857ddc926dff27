package app.cameras;

import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.strings.ResourceStrings;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new CameraSession on every get(). Each dependency is read from its stored Provider only at
 * that moment.
 */
public final class CameraSessionFactory implements Factory<CameraSession> {
  private final Provider<RealmQueries> queriesProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ResourceStrings> stringsProvider;

  public CameraSessionFactory(
      Provider<RealmQueries> queriesProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ResourceStrings> stringsProvider) {
    this.queriesProvider = queriesProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringsProvider = stringsProvider;
  }

  public static CameraSessionFactory create(Provider<RealmQueries> queriesProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ResourceStrings> stringsProvider) {
    return new CameraSessionFactory(queriesProvider, preferencesProvider, stringsProvider);
  }

  /**
   * Builds directly from instances, bypassing the stored Provider fields. The argument order must match
   * the CameraSession constructor.
   */
  public static CameraSession newInstance(RealmQueries queries,
      PreferenceStore preferences, ResourceStrings strings) {
    return new CameraSession(queries, preferences, strings);
  }

  @Override
  public CameraSession get() {
    // Nothing is cached, so each call yields a distinct session.
    return newInstance(queriesProvider.get(), preferencesProvider.get(), stringsProvider.get());
  }
}
