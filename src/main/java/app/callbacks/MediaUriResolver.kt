/*
 * Picks the URI for a content item in a fixed order: an existing local file, then a signed
 * download URL when the user status is active, then a plain server URL when online, and otherwise
 * null. Signing uses the account uuid and salt read from Realm.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import app.base.items.ContentItem
import app.config.UserStatus
import app.image.ContentDownloadRequest
import app.image.ContentUrlSigner
import logging.Logger
import media.ContentUriUtils
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Account
import io.realm.Realm

/**
 * The instance is closed by use() both on return and on throw. With no Account row the exception
 * escapes resolveContentUri to its caller.
 */
private fun readCredentials(): Pair<String, String> {
    Realm.getDefaultInstance().use { realm ->
        val account = realm.where(Account::class.java)
            .findFirst()
            ?: throw IllegalStateException("The account record doesn't exist")
        return Pair(account.uuid, account.salt)
    }
}

fun resolveContentUri(
    context: Context,
    configurationManager: UserStatus,
    networkHelper: MonumentApiClient,
    contentItem: ContentItem
): Uri? {
    // Zero means there is no local copy, and a local id whose file is gone falls through to the
    // remote choices.
    if (contentItem.localMediaId != 0L) {
        val localUri = ContentUriUtils.buildUri(
            contentItem.localMediaId,
            2
        )

        if (ContentUriUtils.exists(localUri, context)) {
            Logger.log("Play local video file: $localUri")
            return localUri
        }
    }

    // Active status wins over connectivity, and no network check is done on that branch.
    val uriString = if (configurationManager.isActive) {
        val credentials = readCredentials()
        ContentUrlSigner().sign(
            credentials.first, credentials.second,
            ContentDownloadRequest(
                contentItem.id,
                "video",
                1,
                false, 0L, "mp4"
            )
        )
    } else if (networkHelper.isConnected) {
        // The base URL must end in a slash, so item "abc" gives baseUrl + "content/abc?size=fs".
        networkHelper.addressStore.baseUrl + "content/" + contentItem.id + "?size=fs"
    } else {
        null
    }

    if (uriString == null) return null

    return Uri.parse(uriString)
}
