// Stand-in for the photo editor SDK's permission requester: the activity that asks for permissions.
package base

import android.app.Activity

interface PermissionRequester {
    class PermissionCallbackHolder(val activity: Activity)
}
