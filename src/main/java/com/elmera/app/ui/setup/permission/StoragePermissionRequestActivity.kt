/*
 * Requests the storage permissions listed by PermissionChecker when the grant button is tapped.
 * The result callback decides the outcome. With every permission granted, it either tells the
 * injected MediaIndexer presenter or returns RESULT_OK to a calling activity. Any refusal shows an
 * error dialog and leaves the user on this screen.
 */
package com.elmera.app.ui.setup.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.StoragePermissionBinding
import com.elmera.android.R
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import permissions.MediaIndexer
import app.permission.PermissionChecker
import permissions.StoragePermissionView
import dagger.android.AndroidInjection

class StoragePermissionRequestActivity : BaseActivity<StoragePermissionBinding>(), StoragePermissionView {
    lateinit var presenter: MediaIndexer

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started, not inside the click listener.
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val permissionGranted = map.isNotEmpty() && map.values.all { it }
            if (permissionGranted) {
                // When not started for a result, the presenter handles the next step; otherwise
                // the caller gets RESULT_OK and this activity closes.
                if (callingActivity == null) {
                    presenter.onPermissionGranted()
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                MonumentAlertDialog.Builder(this, "permission_not_granted_error")
                        .setTitle(R.string.generic_permission_not_granted_dialog_description)
                        .setPositiveText(R.string.generic_ok)
                        .show(this)
            }
        }

        // The permission list is fetched again on each tap and passed to the launcher registered
        // above.
        binding.grantButton.setOnClickListener { requestPermissionLauncher.launch(PermissionChecker.getStoragePermissions()) }
    }

    override fun getLayoutResId() = R.layout.activity_storage_permission_request

    override fun getPresenter(): BasePresenter<*> = presenter
}
