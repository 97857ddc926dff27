package app.di2;

import app.preferences.PreferenceStore;
import app.timemachine.TimeMachinePresenter;
import scheduler.Scheduler;
import session.UserSession;
import yi.c_2;
import yi.e_2;

public final class ProfileRepositoryFactory implements c_2<TimeMachinePresenter> {
	/**
	 * Builds the time machine presenter through the feature module; the result goes through e_2.e
	 * before it is returned.
	 */
	public static TimeMachinePresenter proxyProvideProfileRepository(FeatureModule featureModule, UserSession userSession, PreferenceStore preferenceStore, Scheduler scheduler) {
		return e_2.e(featureModule.provideTimeMachinePresenter(userSession, preferenceStore, scheduler));
	}
}
