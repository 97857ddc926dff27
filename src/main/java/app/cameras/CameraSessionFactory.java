package app.cameras;

import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.strings.ResourceStrings;

import lk.a_2;
import yi.c_2;

/**
 * Builds a new CameraSession on every get(). Each dependency is read from its stored a_2 only at
 * that moment.
 */
public final class CameraSessionFactory implements c_2<CameraSession> {
  private final a_2<RealmQueries> cameraProvider;

  private final a_2<PreferenceStore> settingsProvider;

  private final a_2<ResourceStrings> databaseProvider;

  public CameraSessionFactory(
      a_2<RealmQueries> cameraProvider,
      a_2<PreferenceStore> settingsProvider,
      a_2<ResourceStrings> databaseProvider) {
    this.cameraProvider = cameraProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CameraSessionFactory create(a_2<RealmQueries> cameraProvider,
      a_2<PreferenceStore> settingsProvider, a_2<ResourceStrings> databaseProvider) {
    return new CameraSessionFactory(cameraProvider, settingsProvider, databaseProvider);
  }

  /**
   * Builds directly from instances, bypassing the stored a_2 fields. The argument order must match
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
