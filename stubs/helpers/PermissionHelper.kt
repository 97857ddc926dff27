// Stand-in for the photo editor SDK's permission helper. The export writes to the URI the save settings name (the
// app's own files), so it needs no permission; other requests go through the activity and are answered from
// onRequestPermissionsResult.
package helpers

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import base.PermissionRequester

object PermissionHelper {
    interface Callback {
        fun permissionGranted()

        fun permissionDenied()
    }

    @JvmField
    val EXPORT_PERMISSIONS: Array<String> = arrayOf()

    private const val REQUEST_CODE = 0x1e7
    private var pending: Callback? = null

    @JvmStatic
    fun requestPermissions(holder: PermissionRequester.PermissionCallbackHolder, permissions: Array<String>, callback: Callback) {
        val activity = holder.activity
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.permissionGranted()
        } else {
            pending = callback
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending ?: return
        pending = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.permissionGranted()
        } else {
            callback.permissionDenied()
        }
    }
}
