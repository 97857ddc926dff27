/*
 * Asks for several runtime permissions through the activity result API and returns a map from each
 * permission to whether it was granted. getSynchronousResult may answer without launching.
 * Otherwise createIntent packs the names into a request intent, and parseResult pairs the returned
 * names with their grant codes.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :

    ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    companion object {
        /**
         * These are the same action and extra strings that androidx uses in its own permission
         * contract, so the request and its result share keys.
         */
        private const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        fun buildRequestIntent(input: Array<out String>): Intent =
            Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun createIntent(context: Context, input: Array<String>): Intent =
        buildRequestIntent(input)

    // Answers without launching when nothing is asked or everything is already granted.
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) ==
                PackageManager.PERMISSION_GRANTED
        }
        // Returning null makes the launcher start createIntent's intent. A single missing
        // permission means the whole array is requested again.
        if (!allGranted) return null

        // For example, if CAMERA and RECORD_AUDIO are both already granted, the result is
        // {CAMERA=true, RECORD_AUDIO=true}.
        return SynchronousResult(
            input.associateBy({ it }, { true })
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed result gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) return emptyMap()

        val result =
            grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // zip stops at the shorter list. For example, names [A, B] with codes [GRANTED] give
        // {A=true}.
        return permissions.toList().zip(result).toMap()
    }
}
