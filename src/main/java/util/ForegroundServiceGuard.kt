/*
 * Leaves the decision to AppForegroundChecker.isAppForeground; JvmStatic lets Java call it without
 * INSTANCE.
 */
package util

import app.util.AppForegroundChecker

/**
 * Whether the app may start a foreground service now: from Android 12 only while one of its
 * screens is showing.
 */
object ForegroundServiceGuard {

    @JvmStatic
    fun canStartForegroundService(): Boolean = AppForegroundChecker.isAppForeground()
}
