/*
 * Exposes one static entry point that turns a feature module and three inputs into a time machine
 * presenter. The class is abstract and defines no get(), so it cannot be instantiated as written
 * and callers go through the static method.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.timemachine.TimeMachinePresenter;
import io.reactivex.Scheduler;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TimeMachinePresenterFactory implements Factory<TimeMachinePresenter> {
	/**
	 * Builds the time machine presenter through the feature module; the result goes through Preconditions.checkNotNullFromProvides
	 * before it is returned.
	 */
	public static TimeMachinePresenter proxyProvideTimeMachinePresenter(FeatureModule featureModule, WorkManager userSession, PreferenceStore preferenceStore, Scheduler scheduler) {
		// The arguments are forwarded in their declared order, with userSession first.
		return Preconditions.checkNotNullFromProvides(featureModule.newTimeMachinePresenter(userSession, preferenceStore, scheduler));
	}
}
