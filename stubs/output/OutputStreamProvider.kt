// Stand-in for the photo editor SDK's output stream provider.
package output

import android.net.Uri
import java.io.OutputStream

object OutputStreamProvider {
    @JvmStatic
    fun openOutputStream(uri: Uri): OutputStream? = MediaStoreOutput.open(uri)
}
