// Stand-in for the photo editor SDK's output stream of an export target (a file or content URI).
package output

import android.net.Uri
import java.io.OutputStream
import ly.img.android.AppContext

object MediaStoreOutput {
    @JvmStatic
    fun open(uri: Uri): OutputStream = AppContext.getAppContext().contentResolver.openOutputStream(uri, "wt")
        ?: throw java.io.FileNotFoundException(uri.toString())
}
