/*
 * Holds the application id as a compile-time constant.
 */
package common

/**
 * The app's identity as its code names it: the application id (the manifest's package).
 */
object AppInfo {
    const val packageName = "com.elmera.android"
}
