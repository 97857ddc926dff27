package permissions

import app.base.view.ActivityView

/**
 * The screen that asks for the storage permission.
 */
interface StoragePermissionView : ActivityView
