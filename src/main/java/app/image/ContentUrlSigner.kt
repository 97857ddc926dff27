/*
 * Produces a time-limited link to one content. sign reads the remote address from a new
 * PreferenceStore, builds the content path, and sets an expiry one day ahead in Unix seconds. It
 * then signs account, path, size and expiry with hmacHex and appends all four as query parameters.
 * The result is null when no remote address is stored.
 */
package app.image

import android.net.Uri
import app.preferences.PreferenceStore
import com.elmera.app.ui.MonumentApplication
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a content's URL on the cloud archive for a cloud account, so that a player outside the app
 * (the video player's data source, a Cast receiver) can fetch it without the app's headers. The
 * signature is the HMAC-SHA256, keyed by the account's salt, of the account, the path, the size and
 * the time the link expires.
 */
class ContentUrlSigner {

    fun sign(uuid: String, salt: String, request: ContentDownloadRequest): String? {
        val address = PreferenceStore(MonumentApplication.getInstance()).remoteAddress ?: return null
        val path = "v2/content/${request.contentId}"
        // Seconds, not milliseconds: a clock reading of 1,000,000 ms gives 1,000 s, so expires
        // becomes 1,000 + 86,400 = 87,400.
        val expires = System.currentTimeMillis() / 1000 + VALIDITY_SECONDS
        // The signed text joins the fields with colons, for example uuid:v2/content/7:thumb:87400,
        // and the same values go into the query, so changing one without the other breaks the
        // match.
        val signature = hmacHex(salt, "$uuid:$path:${request.size}:$expires")
        return Uri.parse(address).buildUpon()
            .appendEncodedPath(path)
            .appendQueryParameter("size", request.size)
            .appendQueryParameter("account", uuid)
            .appendQueryParameter("expires", expires.toString())
            .appendQueryParameter("signature", signature)
            .build()
            .toString()
    }

    private fun hmacHex(key: String, data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        // Kotlin's toByteArray encodes the salt as UTF-8 to form the key.
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        // Each of the 32 MAC bytes becomes two lowercase hex digits, negative bytes included (-1
        // gives ff), so the signature is always 64 characters long.
        return mac.doFinal(data.toByteArray()).joinToString(separator = "") { "%02x".format(it) }
    }

    private companion object {
        /** A signed link stays valid for a day. */
        const val VALIDITY_SECONDS = 24 * 60 * 60L
    }
}
