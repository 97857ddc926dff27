/*
 * A Timber tree that sends logs to Crashlytics: a throwable is recorded as an exception, otherwise
 * the message is logged as text.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsTree extends timber.log.Timber.Tree {
	
	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		if (t != null) {
			FirebaseCrashlytics.getInstance().recordException(t);
		} else {
			FirebaseCrashlytics.getInstance().log(message);
		}
	}
	
}
