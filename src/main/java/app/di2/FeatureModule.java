/*
 * Creates a TimeMachinePresenter from a WorkManager, a PreferenceStore and an RxJava Scheduler,
 * with a new presenter on each call.
 */
package app.di2;

import app.preferences.PreferenceStore;
import androidx.work.WorkManager;
import app.timemachine.TimeMachinePresenter;

public class FeatureModule {

  TimeMachinePresenter newTimeMachinePresenter(WorkManager userSession,
      PreferenceStore storageAdapter,
      io.reactivex.Scheduler thumbnailScheduler) {
    return new TimeMachinePresenter(userSession, storageAdapter, thumbnailScheduler);
  }
}
