/*
 * Declares the upload type layout's click and save actions, which UploadPreferencePresenter
 * implements.
 */
package upload

/**
 * What the upload type layout calls: a tap on either option, and save with whether the automatic
 * option is checked.
 */
interface UploadHandler {
    fun onUploadTypeOneClicked()

    fun onUploadTypeTwoClicked()

    fun onSaveClicked(automatic: Boolean)
}
