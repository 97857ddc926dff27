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
  private final Provider<RealmQueries> cameraProvider;

  private final Provider<PreferenceStore> settingsProvider;

  private final Provider<ResourceStrings> databaseProvider;

  public CameraSessionFactory(
      Provider<RealmQueries> cameraProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<ResourceStrings> databaseProvider) {
    this.cameraProvider = cameraProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CameraSessionFactory create(Provider<RealmQueries> cameraProvider,
      Provider<PreferenceStore> settingsProvider, Provider<ResourceStrings> databaseProvider) {
    return new CameraSessionFactory(cameraProvider, settingsProvider, databaseProvider);
  }

  /**
   * Builds directly from instances, bypassing the stored Provider fields. The argument order must match
   * the CameraSession constructor.
   */
  public static CameraSession newInstance(RealmQueries cameraService,
      PreferenceStore settingsService, ResourceStrings databaseService) {
    return new CameraSession(cameraService, settingsService, databaseService);
  }

  @Override
  public CameraSession get() {
    // Nothing is cached, so each call yields a distinct session.
    return newInstance(cameraProvider.get(), settingsProvider.get(), databaseProvider.get());
  }
}
