// Stand-in for the photo editor SDK's gallery export: writes the result into a file under the app's pictures folder.
package ly.img.android.pesdk.utils

import android.app.Activity
import android.net.Uri
import android.os.Environment
import java.io.File
import ly.img.android.pesdk.backend.model.constant.ExportFileType

object GalleryExporter {
    @JvmStatic
    fun addToGallery(uri: Uri) {}

    @JvmStatic
    fun exportToGallery(activity: Activity, format: ExportFileType, folder: String, name: String, callback: (Uri?) -> Unit) {
        val dir = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder)
        dir.mkdirs()
        callback(Uri.fromFile(File(dir, name + format.fileExtension)))
    }
}
