// Stand-in for the photo editor SDK's URI helpers (asset URIs are file:///android_asset/...).
package ly.img.android.pesdk.utils

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Parcelable
import android.util.Base64
import java.io.File
import ly.img.android.AppContext

object UriUtils {
    private const val ASSET_PREFIX = "/android_asset/"

    @JvmStatic
    fun isAsset(uri: Uri?): Boolean = uri?.scheme == "file" && uri.path?.startsWith(ASSET_PREFIX) == true

    @JvmStatic
    fun getAssetPath(uri: Uri?): String? = if (isAsset(uri)) uri!!.path!!.substring(ASSET_PREFIX.length) else null

    @JvmStatic
    fun isLocalUri(uri: Uri?): Boolean = uri != null && (uri.scheme == null || uri.scheme == "file" || uri.scheme == "android.resource")

    @JvmStatic
    fun isEmpty(uri: Uri?): Boolean = uri == null || uri == Uri.EMPTY || uri.toString().isEmpty()

    /** A URI without scheme is a file path. */
    @JvmStatic
    fun normalizeUri(uri: Uri?): Uri? = if (uri != null && uri.scheme == null && uri.path != null) Uri.fromFile(File(uri.path!!)) else uri

    @JvmStatic
    fun normalize(uri: Uri): Uri = normalizeUri(uri)!!

    @JvmStatic
    fun getIntParam(uri: Uri?, name: String): Int? = uri?.getQueryParameter(name)?.toIntOrNull()

    @JvmStatic
    fun openAssetFileDescriptor(uri: Uri): AssetFileDescriptor? {
        val path = getAssetPath(uri)
        val context = AppContext.getAppContext()
        return if (path != null) context.assets.openFd(path) else context.contentResolver.openAssetFileDescriptor(uri, "r")
    }

    /** A data URI of the Base64 text (as the decoder reads it). */
    @JvmStatic
    fun base64ToUri(base64: String): Uri {
        Base64.decode(base64, Base64.DEFAULT)
        return Uri.parse("data:;base64,$base64")
    }

    @JvmStatic
    fun toParcelUri(uri: Uri?): Uri? = uri

    @JvmStatic
    fun fromParcelUri(uri: Uri?): Uri? = uri

    @JvmStatic
    fun toParcelable(uri: Uri?): Parcelable? = uri

    @JvmStatic
    fun fromParcelable(parcelable: Parcelable?): Uri? = parcelable as? Uri
}
