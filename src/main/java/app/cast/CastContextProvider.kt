/*
 * Hands out the shared Cast framework context, or null when it can't be had. Play Services
 * availability is checked first, and an exception from the Cast framework is logged rather than
 * thrown, so callers see null for both kinds of failure.
 */
package app.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object CastContextProvider {
    @JvmStatic
    fun getCastContext(context: Context): CastContext? {
        var castContext: CastContext? = null
        if (isPlayServicesAvailable(context)) {
            try {
                castContext = CastContext.getSharedInstance(context)
            } catch (e: Exception) {
                timber.log.Timber.Forest.e(e, "Cannot get CastContext")
            }
        } else {
            timber.log.Timber.Forest.d("Cannot get CastContext. Google Play Services unavailable.")
        }
        return castContext
    }

    private fun isPlayServicesAvailable(context: Context): Boolean {
        val api = GoogleApiAvailability.getInstance()
        return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
