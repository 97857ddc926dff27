/*
 * Reports whether the whole process, rather than one activity, is at least STARTED, which holds
 * while any of the app's screens is visible.
 */
package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Whether one of the app's screens is showing.
 */
public final class AppForegroundChecker {

    private AppForegroundChecker() {
    }

    public static boolean isAppForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
