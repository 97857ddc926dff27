/*
 * Turns a content item into Cast media descriptions with download URLs. createMediaInfo builds two
 * requests, one for the thumbnail and one for the full item, and passes each through
 * buildContentUrl. That function picks one of three URL forms from the stored preferences: a
 * signed cloud URL using the account record from Realm, a per-device versioned host, or the plain
 * base URL. toMediaItem converts the finished MediaInfo into an ExoPlayer item for the local
 * playback controller, carrying over only the URL, title and MIME type.
 */
package app.cast

import android.net.Uri
import app.base.items.ContentItem
import app.image.ContentDownloadRequest
import app.image.ContentUrlSigner
import app.net.Hasher
import app.preferences.PreferenceStore
import com.elmera.commons.database.model.Account
import com.elmera.commons.model.content.ContentTypeHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import io.realm.Realm
import java.security.MessageDigest
import java.util.Locale

private fun getAccountCredentials(): Pair<String, String> {
    // The uuid and salt are copied out inside use because the Realm instance, and objects read
    // from it, are closed once the block returns; an empty Account table throws instead.
    val (uuid, salt) = Realm.getDefaultInstance().use { realm ->
        val account = realm.where(Account::class.java).findFirst()
            ?: throw IllegalStateException("The account record doesn't exist")
        account.uuid to account.salt
    }
    return uuid to salt
}

private fun buildContentUrl(request: ContentDownloadRequest, baseUrl: String, sharedPrefsHelper: PreferenceStore): String {
    val clientId = sharedPrefsHelper.clientId.toString()
    val secretKey = sharedPrefsHelper.secretKey
    val authorization = Hasher.hexDigest(secretKey, "SHA-256")
    val localClientAddress = "monument.key.local_address" == sharedPrefsHelper.currentClientAddressType
    val isCloudAccount = sharedPrefsHelper.cloudAccountId != null
    // Cloud accounts always take the signing branch, so the v2 path applies only to non-cloud
    // devices whose stored version is above 1.
    val useApiVersion2 = sharedPrefsHelper.deviceVersion > 1 && !isCloudAccount
    val url: String
    if (isCloudAccount) {
        val (uuid, salt) = getAccountCredentials()
        url = ContentUrlSigner().sign(uuid, salt, request)!!
    } else {
        val targetUrl = if (useApiVersion2) {
            val clientAddressType = if (localClientAddress) "int" else "ext"
            val serialNumber = sharedPrefsHelper.serialNumber
                ?.uppercase(Locale.ROOT)
            // The serial is uppercased under Locale.ROOT so the hash doesn't depend on the device
            // locale; e.g. a local address and serial "ab12" give "int-AB12", whose SHA-1 hex is
            // cut to its first 10 characters for the host label.
            val basicAuthHost = "$clientAddressType-$serialNumber"
            val customDomain = sha1Hex(basicAuthHost).substring(0, 10)
            "https://${customDomain}.device.vendor.example:8201"
        } else {
            baseUrl
        }
        val uriBuilder = Uri.parse(targetUrl).buildUpon()
        if (useApiVersion2) {
            uriBuilder.appendEncodedPath("v2")
        }
        // When present, the v2 segment comes before content/<id>; the Authorization query is the
        // Hasher SHA-256 digest of the secret key, and the client id goes in clid.
        uriBuilder
            .appendEncodedPath("content/" + request.contentId)
            .appendQueryParameter("size", request.size)
            .appendQueryParameter("Authorization", authorization)
            .appendQueryParameter("clid", clientId)
        url = uriBuilder.toString()
    }

    return url
}

fun createMediaInfo(contentItem: ContentItem, title: String?, baseUrl: String, sharedPrefsHelper: PreferenceStore): MediaInfo {
    val isPhoto = ContentTypeHelper.isPhoto(contentItem.type.toInt())
    val mediaType = if (isPhoto) MediaMetadata.MEDIA_TYPE_PHOTO else MediaMetadata.MEDIA_TYPE_MOVIE
    val streamType = if (isPhoto) MediaInfo.STREAM_TYPE_NONE else MediaInfo.STREAM_TYPE_BUFFERED
    val metaData = MediaMetadata(mediaType)
    // The thumbnail is always requested at size tn as a jpg, whatever the item type.
    val thumbnailRequest = ContentDownloadRequest(contentItem.id, "tn", 1, isEdited = contentItem.isEdited, localMediaId = 0L, extension = "jpg")
    val imageUrl = buildContentUrl(thumbnailRequest, baseUrl, sharedPrefsHelper)
    // The query carries the authorization, so it is left out of the log
    timber.log.Timber.Forest.d("Chromecast content thumbnail url: ${Uri.parse(imageUrl).buildUpon().clearQuery().build()}")
    metaData.addImage(WebImage(Uri.parse(imageUrl)))
    if (title != null) {
        metaData.putString(MediaMetadata.KEY_TITLE, title)
    }
    // Photos are fetched at size fs as jpg and anything else as an mp4 video, matching the photo
    // or movie metadata and the stream type chosen above.
    val itemSize = if (isPhoto) "fs" else "video"
    val extension = if (isPhoto) "jpg" else "mp4"
    val request = ContentDownloadRequest(contentItem.id, itemSize, 1, isEdited = contentItem.isEdited, localMediaId = 0L, extension =  extension)
    val url = buildContentUrl(request, baseUrl, sharedPrefsHelper)
    timber.log.Timber.Forest.d("Chromecast content url: ${Uri.parse(url).buildUpon().clearQuery().build()}")
    return MediaInfo.Builder(url)
            .setStreamType(streamType)
            .setContentType(if (isPhoto) "image/*" else "video/*")
            .setMetadata(metaData)
            .build()
}

fun toMediaItem(info: MediaInfo): MediaItem {
    val metadata = info.getMetadata()
    val mediaMetadata = com.google.android.exoplayer2.MediaMetadata.Builder()
        .setTitle(metadata?.getString(MediaMetadata.KEY_TITLE))
        .build()
    return MediaItem.Builder()
        .setUri(info.contentUrl)
        .setMediaMetadata(mediaMetadata)
        .setMimeType(info.contentType)
        .build()
}

private fun sha1Hex(data: String): String {
    val byteArray = MessageDigest.getInstance("SHA-1").digest(data.toByteArray())
    return byteArray.joinToString(separator = "") { "%02x".format(it) }
}
