/*
 * Collects a device serial number and, once the user confirms, starts searching for the device for
 * a factory reset. The confirmation dialog leads into checkConnectionPermission, which picks the
 * permission by SDK level and, if it is missing, opens ConnectionPermissionRequestActivity through
 * the result launcher. An OK result runs the check again, and only a passing check reaches
 * submitSerialNumber, which stores the serial, enables Bluetooth and starts the presenter's setup.
 * Presenter callbacks then switch the screen between serial input, searching and not-found, and a
 * connection hands over to FactoryResetVerificationActivity.
 */
package com.elmera.app.ui.setup.factoryreset

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.SearchSerialBinding
import dagger.android.AndroidInjection
import app.factoryreset2.DeviceSetupPresenter
import app.factoryreset2.DeviceSetupViewModel
import app.factoryreset2.FactoryResetCallbacks
import app.permission.PermissionChecker
import app.util.BluetoothHelper
import com.elmera.android.R
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import javax.inject.Inject

class FactoryResetActivity : BaseActivity<SearchSerialBinding>(), FactoryResetCallbacks {

    @Inject lateinit var presenter: DeviceSetupPresenter
    @Inject lateinit var viewModel: DeviceSetupViewModel

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){ result ->
        onPermissionResult(result)
    }

    private fun onPermissionResult(result: ActivityResult){
        // The permission is checked again rather than assumed granted after an OK result, and any
        // other result leaves the screen unchanged with no search started.
        if (result.resultCode == Activity.RESULT_OK) {
            checkConnectionPermission()
        }
    }

    private fun checkConnectionPermission(){
        when {
            // Example: SDK 28 falls in this range and needs location permissions, SDK 31 takes the
            // Bluetooth branch below, and SDK 22 takes the else branch and searches at once.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                val hasPermission = PermissionChecker.hasLocationPermissions(this)
                if (hasPermission) {
                    submitSerialNumber()
                } else {
                    val intent = Intent(this, ConnectionPermissionRequestActivity::class.java)
                    permissionLauncher.launch(intent)
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val hasPermission = PermissionChecker.hasBluetoothPermissions(this)
                if (hasPermission) {
                    submitSerialNumber()
                } else {
                    val intent = Intent(this, ConnectionPermissionRequestActivity::class.java)
                    permissionLauncher.launch(intent)
                }
            }
            else -> {
                // No permission required, just launch the search
                submitSerialNumber()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_factory_reset
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.viewModel = presenter
    }

    override fun showConfirmation() {
        // An incomplete serial never reaches the reset dialog; the user only gets the
        // missing-characters error.
        if(binding.serialNumber.isComplete) {
            MonumentAlertDialog
                .Builder(this, "factory_reset")
                .setTitle(R.string.setup_factory_reset_warning_description)
                .setPositiveText(R.string.generic_factory_reset)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener { dialog ->
                    onFactoryResetAccepted(dialog)
                }
                .show(this)
        }else{
            MonumentAlertDialog
                .Builder(this, "missing_characters_error")
                .setTitle(R.string.setup_factory_reset_missing_characters_error)
                .setPositiveText(R.string.generic_ok)
                .show(this)
        }
    }

    /**
     * Accepting the dialog does not search by itself; the search starts only after the permission
     * check passes.
     */
    private fun onFactoryResetAccepted(dialog: DialogFragment) {
        checkConnectionPermission()
    }

    private fun openVerificationActivity() {
        launchActivity(FactoryResetVerificationActivity::class.java)
        // Finished right after launching, so going back from verification does not return to this
        // screen.
        finish()
    }

    private fun submitSerialNumber() {
        // The searching UI is shown before the serial is read and setup starts.
        showSearching()

        val serialNumber = binding.serialNumber.serialNumber
        // The serial is written to the view model before presenter.startSetup() is called.
        viewModel.serialNumber = serialNumber

        BluetoothHelper.enableBluetooth(this)

        presenter.startSetup()
    }

    override fun showSearching() {
        binding.captionView.setText(R.string.setup_monument_searching_title)
        binding.subtitle.setText(R.string.setup_monument_searching_subtitle)
        // The serial form is GONE and the two buttons INVISIBLE, so the buttons keep their layout
        // space for when showNotFound shows them again.
        binding.serialNumberContainer.visibility = View.GONE
        binding.searchMonumentContainer.visibility = View.VISIBLE
        binding.buttonRetry.visibility = View.INVISIBLE
        binding.buttonTroubleshooting.visibility = View.INVISIBLE

        binding.searchView.showSearching()
    }

    override fun showWrongSerialError() {
        showSerialInput()

        MonumentAlertDialog
            .Builder(this, "invalid_serial_error")
            .setTitle(R.string.setup_factory_reset_wrong_serial_error)
            .setPositiveText(R.string.generic_ok)
            .show(this)
    }

    override fun onMonumentConnected() {
        binding.captionView.setText(R.string.setup_connected_to_monument_title)
        binding.subtitle.visibility = View.INVISIBLE

        // The verification screen opens only from the callback, after the search view has finished
        // its animation.
        binding.searchView.finishSearch(false) {
            openVerificationActivity()
        }
    }

    override fun retrySearch() {
        // Restarts the setup at once and resets the search view back to searching.
        presenter.startSetup()

        binding.captionView.setText(R.string.setup_monument_searching_title)
        binding.subtitle.setText(R.string.setup_monument_searching_subtitle)
        binding.buttonTroubleshooting.visibility = View.INVISIBLE
        binding.buttonRetry.visibility = View.INVISIBLE

        binding.searchView.showSuccess(null)
    }

    override fun showNotFound() {
        binding.captionView.setText(R.string.setup_searching_monument_error_title)
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.setText(R.string.setup_searching_monument_error_description)
        // Retry and troubleshooting only become visible in the not-found state; showSearching and
        // retrySearch hide them again.
        binding.buttonRetry.visibility = View.VISIBLE
        binding.buttonTroubleshooting.visibility = View.VISIBLE

        binding.searchView.finishSearch(true, null)
    }

    override fun showKernelError() {
        // The serial form comes back first, then a dialog that cannot be cancelled, and its
        // dismissal closes the whole activity.
        showSerialInput()

        MonumentAlertDialog
            .Builder(this, "update_firmware")
            .setTitle(R.string.setup_factory_reset_kernel_error)
            .setCancelable(false)
            .setPositiveText(R.string.generic_ok)
            .setDismissListener { closeActivity() }
            .show(this)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Shared by the wrong-serial and kernel-error paths: it brings back the serial form, hides the
     * search area and ends the search view with no follow-up callback.
     */
    fun showSerialInput() {
        binding.serialNumberContainer.visibility = View.VISIBLE
        binding.searchMonumentContainer.visibility = View.GONE
        binding.searchView.finishSearch(false, null)
    }
}
