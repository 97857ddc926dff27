/*
 * Declares what UploadPreferencePresenter asks of, and shows on, the upload choice screen.
 */
package upload

import app.base.view.ActivityView

/**
 * The setup step where the user picks automatic or manual upload.
 */
interface UploadPreferenceView : ActivityView {
    fun isStoragePermissionGranted(): Boolean

    fun showAutoUpload()

    fun showManualUpload()
}
