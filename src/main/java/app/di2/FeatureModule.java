package app.di2;

import app.preferences.PreferenceStore;
import app.session.UserSession;
import app.timemachine.TimeMachinePresenter;

/**
 * Module that provides TimeMachinePresenter.
 */
public class FeatureModule {

  /**
   * Builds a new presenter each call, passing the three arguments in order.
   */
  TimeMachinePresenter newTimeMachinePresenter(UserSession userSession,
      PreferenceStore storageAdapter,
      zi.v_2 thumbnailScheduler) {
    return new TimeMachinePresenter(userSession, storageAdapter, thumbnailScheduler);
  }
}
