/*
 * share builds one send intent from the state and calls toContentUri for each shared file. It then
 * either pins the intent to shareTitle's package or wraps it in the system chooser.
 */
package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.elmera.app.ui.share.ContentShareState
import java.io.File

/**
 * Hands a share to another app: the device's link as text when there is one, else the files
 * downloaded to the phone (through the app's FileProvider). The app picked in the share sheet
 * (shareTitle, a package name) gets it directly; without one the system chooser opens.
 */
object ShareUtils {

    @JvmStatic
    fun share(activity: Activity, state: ContentShareState) {
        val link = state.shareSubtitle
        // A link wins over files: when both are set, only the link is sent.
        val intent = if (link != null) {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
            }
        } else {
            // The result is an ArrayList because putParcelableArrayListExtra takes one. An empty
            // sharedFiles yields no uris and goes to the SEND_MULTIPLE branch with an empty list.
            val uris = ArrayList(state.sharedFiles.map { toContentUri(activity, it) })
            // One file goes as a single EXTRA_STREAM Uri, two or more as a list. The read grant
            // added to either lets the receiving app open the content Uris; the text intent
            // carries no Uri and gets none.
            if (uris.size == 1) {
                Intent(Intent.ACTION_SEND).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_STREAM, uris[0])
                }
            } else {
                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                }
            }.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val target = state.shareTitle
        if (target != null) {
            // setPackage skips the chooser; if that package has no matching activity,
            // startActivity throws ActivityNotFoundException, which is not caught here.
            activity.startActivity(intent.setPackage(target))
        } else {
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * The authority is the package name plus ".share" and must match the one the FileProvider is
     * declared with. getUriForFile throws IllegalArgumentException for a file outside the
     * provider's folders, and path!! throws for a Uri without a path.
     */
    private fun toContentUri(activity: Activity, fileUri: Uri): Uri =
        FileProvider.getUriForFile(activity, activity.packageName + ".share", File(fileUri.path!!))
}
