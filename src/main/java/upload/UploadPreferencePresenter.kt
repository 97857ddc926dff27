/*
 * Shows the matching option when either type is tapped. On save, it writes three preferences
 * before opening the final screen in a new task.
 */
package upload

import app.base.view.BasePresenter
import app.preferences.PreferenceStore
import com.elmera.app.ui.setup.congrats.CongratsActivity

/**
 * Saves the upload type chosen at the end of setup; automatic upload is only switched on while
 * the storage permission is granted. Saving completes the setup.
 */
class UploadPreferencePresenter(private val sharedPrefsHelper: PreferenceStore) :
    BasePresenter<UploadPreferenceView>(), UploadHandler {

    override fun onUploadTypeOneClicked() {
        view?.showAutoUpload()
    }

    override fun onUploadTypeTwoClicked() {
        view?.showManualUpload()
    }

    override fun onSaveClicked(automatic: Boolean) {
        // With no view attached, the permission counts as not granted, so automatic upload stays
        // off.
        sharedPrefsHelper.setUserEnabled(automatic && view?.isStoragePermissionGranted() == true)
        sharedPrefsHelper.setUploadTypeSelectionRequired(false)
        sharedPrefsHelper.setSetupCompleted(true)
        view?.launchActivityNewTask(CongratsActivity::class.java)
    }
}
