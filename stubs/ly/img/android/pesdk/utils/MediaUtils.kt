// Stand-in for the photo editor SDK's media helpers.
package ly.img.android.pesdk.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.InputStream

object MediaUtils {
    /** Deletes a temporary file source; other sources are left alone. */
    @JvmStatic
    fun delete(uri: Uri) {
        val path = uri.path
        if (uri.scheme == "file" && path != null && File(path).name.startsWith("imgly_")) {
            File(path).delete()
        }
    }

    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean = uri != null && uri.authority == MediaStore.AUTHORITY

    /** The larger edge of the encoded image, or 0. */
    @JvmStatic
    fun readImageSize(stream: InputStream): Int {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(stream, null, options)
        return maxOf(options.outWidth, options.outHeight, 0)
    }
}
