/*
 * Runs a PIN screen whose behaviour depends on an integer mode read from the launching intent.
 * Some modes collect and confirm a new PIN; the others verify one, and modes 2 and 3 may offer a
 * biometric prompt first. PinInputView reports a complete PIN to onPinEntered, which hands it to
 * the EditorPresenter, and the presenter answers through the PinPresenter callbacks here, which
 * show dialogs or call onPinVerified. The session flag on the shared EditorState records that a
 * first new-PIN entry has been taken, and onDestroy resets it.
 */
package com.elmera.app.ui.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivityPinBinding
import app.preferences.PreferenceStore
import com.elmera.android.R
import com.elmera.app.ui.main.MainActivity
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import logging.Logger
import java.util.concurrent.Executor
import pinentry.EditorPresenter
import pinentry.EditorState
import pinentry.PinPresenter
import dagger.android.AndroidInjection

class PinActivity : BaseActivity<ActivityPinBinding>(), PinPresenter {

    lateinit var presenter: EditorPresenter

    lateinit var viewModel: EditorState

    lateinit var sharedPrefsHelper: PreferenceStore

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Stays -1 until onCreate reads the mode from the intent; every mode check below compares
     * against this value.
     */
    private var screenMode = -1

    private fun finishSuccessfully() {
        // Only startAndRun can set this extra to true; without it the activity just returns
        // RESULT_OK to its caller.
        if (intent.getBooleanExtra(KEY_RUN_APP, false)) {
            sharedPrefsHelper.setPinAppLaunch(true)
            launchActivity(MainActivity::class.java)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupBiometricPrompt() {
        // The main executor delivers the callbacks on the main thread, so finishSuccessfully can
        // touch the activity directly.
        executor = ContextCompat.getMainExecutor(this)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors, including a press on the use-PIN button, are only logged; the prompt closes
            // and PIN entry is still available.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Logger.log("Authentication error: $errString")
            }

            // A rejected biometric is only logged, and the prompt stays open for another try.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Logger.log("Authentication failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Logger.log("Authentication succeeded: type=${result.authenticationType}")
                finishSuccessfully()
            }
        }
        biometricPrompt = BiometricPrompt(this, executor, callback)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_dialog_title))
            .setSubtitle(getString(R.string.biometric_dialog_subtitle))
            .setNegativeButtonText(getString(R.string.generic_use_pin))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    override fun showPinChangedDialog() {
        MonumentAlertDialog.Builder(this, "pin_changed_successfully")
            .setTitle(R.string.dialog_pin_changed_message)
            .setPositiveText(R.string.generic_ok)
            .setCancelable(false)
            .setPositiveListener {
                closeOnPinChangedConfirmed(it)
            }
            .build()
            .showIn(this)
    }

    private fun closeOnPinChangedConfirmed(dialog: DialogFragment) {
        finish()
    }

    override fun showPinMismatchDialog() {
        MonumentAlertDialog.Builder(this, "pin_does_not_match_error")
            .setTitle(R.string.dialog_pin_does_not_match_message)
            .setPositiveText(R.string.generic_ok)
            .setCancelable(false)
            .build()
            .showIn(this)
    }

    override fun showIncorrectPinDialog() {
        MonumentAlertDialog.Builder(this, "pin_incorrect_error")
            .setTitle(R.string.dialog_pin_incorrect_message)
            .setPositiveText(R.string.generic_ok)
            .setCancelable(false)
            .build()
            .showIn(this)
    }

    override fun onForgotPinClicked() {
        // When canResetPin is false the reset dialog is never built, and the no-connection message
        // appears instead.
        if (presenter.canResetPin()) {
            MonumentAlertDialog.Builder(this, "pin_reset")
                .setTitle(R.string.dialog_pin_reset_message)
                .setPositiveText(R.string.generic_reset_pin)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener { navigateToPinReset(it) }
                .setCancelable(false)
                .build()
                .showIn(this)
        } else {
            showNoConnection()
        }
    }

    private fun navigateToPinReset(dialog: DialogFragment) {
        launchActivity(PinResetVerificationActivity::class.java)
    }

    override fun showPinCreatedDialog() {
        MonumentAlertDialog.Builder(this, "pin_created_successfully")
            .setTitle(R.string.dialog_pin_created_message)
            .setPositiveText(R.string.generic_ok)
            .setCancelable(false)
            .setPositiveListener {
                onPinCreatedConfirmed(it)
            }
            .build()
            .showIn(this)
    }

    private fun onPinCreatedConfirmed(dialog: DialogFragment) {
        // The PIN is marked enabled only after the user confirms the success dialog, which cannot
        // be cancelled.
        sharedPrefsHelper.setPinEnabled(true)
        finish()
    }

    override fun onPinVerified() {
        // Mode 4 turns PIN protection off once the PIN is verified; every mode then finishes the
        // same way.
        if (screenMode == 4) {
            sharedPrefsHelper.setPinEnabled(false)
        }
        finishSuccessfully()
    }

    override fun onPinEntered(pin: String) {
        when (screenMode) {
            // These modes take a new PIN: first entry is saved, second one confirms it
            0,
            1,
            5 -> if (viewModel.session.isActive) {
                presenter.confirmNewPin(pin)
            } else {
                viewModel.session.isActive = true
                presenter.saveNewPin(pin)
                clearPinInput()
            }
            else -> {
                // All other modes, including 2, 3 and 4, send the PIN to verifyPin.
                presenter.verifyPin(pin)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter, view model and preferences are
        // set before the lines below read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This throws if the intent has no extras; every starter in the companion puts the mode
        // extra, and a missing mode key would read as 0.
        val bundle = intent.extras!!
        screenMode = bundle.getInt(KEY_SCREEN_MODE)
        presenter.setMode(screenMode)
        binding.pinInput.listener = this
        binding.pinViewModel = this
        binding.errorViewModel = viewModel
        binding.pinLength = screenMode
        binding.pinContainer.setOnClickListener {
            focusPinInput(it)
        }
        // The biometric prompt opens at once only in modes 2 and 3, and only when biometric use is
        // enabled in preferences.
        if (screenMode == 2 || screenMode == 3) {
            if (sharedPrefsHelper.isPinUseBiometric()) {
                setupBiometricPrompt()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset editor session
        viewModel.session.isActive = false
    }

    private fun focusPinInput(view: View) {
        binding.pinInput.focusInput()
    }

    override fun clearPinInput() {
        binding.pinInput.clearPin()
    }

    override fun getLayoutResId() = R.layout.activity_pin

    override fun getPresenter(): BasePresenter<*> = presenter

    companion object {

        const val KEY_SCREEN_MODE = "screen_mode"

        const val KEY_RUN_APP = "run_app"

        @JvmStatic
        fun createIntent(context: Context, mode: Int): Intent {
            return Intent(context, PinActivity::class.java)
                .putExtra(KEY_SCREEN_MODE, mode)
        }

        @JvmStatic
        fun start(context: Context, mode: Int) {
            startAndRun(context, mode, false)
        }

        @JvmStatic
        fun startAndRun(context: Context, mode: Int, runApp: Boolean) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
            context.startActivity(
                Intent(context, PinActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(KEY_SCREEN_MODE, mode)
                    .putExtra(KEY_RUN_APP, runApp)
            )
        }
    }

    override fun onBackPressed() {
        // In mode 2, back sends the whole task to the background instead of finishing, so this
        // screen is still on top when the task returns; other modes just close.
        if (screenMode == 2) {
            moveTaskToBack(true)
        } else {
            finish()
        }
    }
}
