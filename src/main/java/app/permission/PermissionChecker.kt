/*
 * Reports whether groups of Android runtime permissions are granted, and supplies each group's
 * permission array so callers can request the same set. Each group check looks up every permission
 * through isGranted and ANDs the results, so a group counts as granted only when all its members
 * are. The storage group is chosen from the device's SDK level at call time, while the other
 * groups are fixed. The object keeps no state between calls.
 */
package app.permission

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {

    @JvmStatic
    fun hasBluetoothPermissions(context: Context): Boolean {
        // map checks every permission before combining, so there is no early exit; reduce would
        // throw on an empty array, but each array returned here has at least one entry.
        return getBluetoothPermissions()
            .map { isGranted(context, it) }
            .reduce { acc, b -> acc && b }
    }

    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean {
        return getLocationPermissions()
            .map { isGranted(context, it) }
            .reduce { acc, b -> acc && b }
    }

    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean {
        return getStoragePermissions()
            .map { isGranted(context, it) }
            .reduce { acc, b -> acc && b }
    }

    @JvmStatic
    fun getBluetoothPermissions(): Array<String> {
        return arrayOf(BLUETOOTH_CONNECT, BLUETOOTH_SCAN)
    }

    @JvmStatic
    fun getLocationPermissions(): Array<String> {
        return arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    @JvmStatic
    fun getNotificationPermissions(): Array<String> {
        return arrayOf(POST_NOTIFICATIONS)
    }

    @JvmStatic
    fun getStoragePermissions(): Array<String> {
        // Branches are tested top down. API 33 and up uses the media permissions; "> Q" covers API
        // 30–32; exactly Q adds write access; anything older gets read and write only. For
        // example, SDK 31 yields READ_EXTERNAL_STORAGE and ACCESS_MEDIA_LOCATION.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.ACCESS_MEDIA_LOCATION)
            }
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }
            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, such as denied, returns false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean {
        // Checks only POST_NOTIFICATIONS itself, not a group array.
        return isGranted(context, POST_NOTIFICATIONS)
    }
}
