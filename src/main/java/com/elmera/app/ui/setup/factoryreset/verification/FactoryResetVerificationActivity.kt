/*
 * Handles the verification step after a device is found for factory reset. A confirmation URL can
 * arrive in the launching intent or later through onNewIntent, and both routes pass it to the
 * presenter. The main content is shown only if the view model already holds a token; otherwise it
 * stays hidden behind a progress indicator. The presenter drives the rest through the view
 * methods: completion animation, blocking error dialogs that finish the activity, and a timed
 * restart notice.
 */
package com.elmera.app.ui.setup.factoryreset.verification

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivityFactoryResetVerificationBinding
import app.devicereset.DeviceResetPresenter
import app.devicereset.DeviceResetView
import dagger.android.AndroidInjection
import app.factoryreset2.DeviceSetupViewModel
import com.elmera.android.R
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import javax.inject.Inject

class FactoryResetVerificationActivity : BaseActivity<ActivityFactoryResetVerificationBinding>(), DeviceResetView {

    @Inject lateinit var presenter: DeviceResetPresenter
    @Inject lateinit var viewModel: DeviceSetupViewModel

    override fun getLayoutResId(): Int {
        return R.layout.activity_factory_reset_verification
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.viewModel = presenter

        // Without the extra this is null and nothing is passed to the presenter.
        var confirmationUrl = intent.getStringExtra("arg_confirmation_url")
        if(confirmationUrl != null){
            presenter.handleConfirmationUrl(confirmationUrl)
        }

        // The token is checked only here, during creation.
        if(viewModel.token != null) {
            binding.rootContainer.visibility = View.VISIBLE
        }else{
            binding.rootContainer.visibility = View.GONE
            showProgress()
        }
    }

    /**
     * This runs when a new intent reaches the activity while it is already running. It gets the
     * same URL handling as onCreate but skips the token check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val confirmationUrl = intent.getStringExtra("arg_confirmation_url")
        if(confirmationUrl != null){
            presenter.handleConfirmationUrl(confirmationUrl)
        }
    }

    /**
     * super is not called, so Back does not close the activity by itself; it only reports the
     * reset as finished to the presenter.
     */
    override fun onBackPressed() {
        presenter.onResetFinished()
    }

    override fun animateCompletion() {
        // Fades the content to alpha 0 over 300 ms, and the completed view and enabled confirm
        // button appear only in the end action.
        binding.contentContainer.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction{
                showEmailCompleted()
            }
    }

    private fun showEmailCompleted() {
        binding.confirmButton.isEnabled = true
        binding.titleText.setText(R.string.cloud_verification_email_completed)
        binding.completedView.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    override fun showInvalidSerialError() {
        // Cannot be cancelled, so the only way out is dismissing it, which finishes the activity.
        MonumentAlertDialog
            .Builder(this, "invalid_serial_error")
            .setTitle(R.string.setup_factory_reset_wrong_serial_error)
            .setCancelable(false)
            .setPositiveText(R.string.generic_ok)
            .setDismissListener { finishAfterInvalidSerial() }
            .show(this)
    }

    override fun showOldFirmwareWarning() {
        MonumentAlertDialog
            .Builder(this, "new_firmware_exists")
            .setTitle(R.string.setup_existing_monument_old_firmware_warning)
            .setCancelable(false)
            .setPositiveText(R.string.generic_ok)
            .setDismissListener { finishAfterFirmwareWarning() }
            .show(this)
    }

    private fun finishAfterInvalidSerial() {
        finish()
    }

    private fun finishAfterFirmwareWarning() {
        finish()
    }

    override fun showRestartingDevice() {
        // Progress is hidden first so the spinner shown during creation does not stay behind the
        // dialog.
        hideProgress()

        MonumentAlertDialog
            .Builder(this, "restart_device")
            .setTitle(R.string.setup_factory_reset_device_restarting_warning_description)
            .setTimeoutMillis(18 * 1000L)
            .show(this)
    }
}
