package app.di2;

import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.zone.ZonePresenter;
import app.config.UserStatus;

/**
 * Module that provides ZonePresenter.
 */
public class ZoneModule {

  /**
   * A new ZonePresenter is built per call from the strings, settings and session.
   */
  ZonePresenter newZonePresenter(ResourceStrings strings, PreferenceStore setupService,
      UserStatus userSession) {
    return new ZonePresenter(strings, setupService, userSession);
  }
}
