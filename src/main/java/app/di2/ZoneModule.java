package app.di2;

import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.zone.TagManager;
import app.config.UserStatus;

/**
 * Module that provides TagManager.
 */
public class ZoneModule {

  /**
   * A new TagManager is built per call from the strings, settings and session.
   */
  TagManager newTagManager(ResourceStrings strings, PreferenceStore setupService,
      UserStatus userSession) {
    return new TagManager(strings, setupService, userSession);
  }
}
