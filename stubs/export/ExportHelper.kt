// Stand-in for the photo editor SDK's export helper, which prepared a background (service) export; here the
// export runs in the editor itself, so there is nothing to prepare.
package export

import android.app.Activity
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

object ExportHelper {
    @JvmStatic
    fun setup(activity: Activity, stateHandler: StateHandler, broadcastAction: String?, broadcastPermission: String?) {}
}
