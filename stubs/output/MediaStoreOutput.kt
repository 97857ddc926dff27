// Stand-in for the photo editor SDK's output stream of an export target (a file or content URI).
package output

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import ly.img.android.AppContext

object MediaStoreOutput {
    @JvmStatic
    fun open(uri: Uri): OutputStream {
        val path = uri.path
        if (uri.scheme == "file" && path != null) return FileOutputStream(File(path))
        return AppContext.getAppContext().contentResolver.openOutputStream(uri, "wt")
            ?: throw java.io.FileNotFoundException(uri.toString())
    }
}
