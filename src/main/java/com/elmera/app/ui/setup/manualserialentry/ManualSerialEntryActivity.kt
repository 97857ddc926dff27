/*
 * Collects a serial number typed into the serial view and works in two modes. If another activity
 * started this one for a result, the serial goes back in the "serial_number" extra and the
 * activity finishes. Otherwise the presenter looks up the serial and answers through the
 * ManualSerialEntryView methods below. Those answers show one of three dialogs or open the user
 * list. Each dialog is built with its own tag string and shown in this activity.
 */
package com.elmera.app.ui.setup.manualserialentry

import android.content.Intent
import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.SerialNumberBinding
import com.elmera.android.R
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity
import com.elmera.app.ui.setup.options.SetupOptionsActivity
import com.elmera.app.ui.setup.userlist.UserListActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.model.users.User
import listeners.OnDismissListener
import dagger.android.AndroidInjection
import app.setup.device.ManualSerialEntryPresenter
import app.setup.device.ManualSerialEntryView

class ManualSerialEntryActivity : BaseActivity<SerialNumberBinding>(), ManualSerialEntryView {
    lateinit var presenter: ManualSerialEntryPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.count = 1
        // The continue button in the layout calls the private onContinueClick through this
        // function reference.
        binding.callback = ::onContinueClick
    }

    private fun onContinueClick() {
        // An incomplete entry only shows the missing-characters dialog; nothing is returned or
        // sent to the presenter.
        if (binding.serialView.isComplete) {
            val serialNumber = binding.serialView.serialNumber
            // callingActivity is non-null only when this activity was started for a result, which
            // decides between returning the serial and looking it up here.
            if (callingActivity != null) {
                val intent = Intent()
                // The caller must read the same "serial_number" key from the result intent.
                intent.putExtra("serial_number", serialNumber)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Progress is shown before the lookup starts, and the presenter then reports back
                // through one of the view methods.
                showProgress()
                presenter.fetchConnectionInfo(serialNumber)
            }
        } else {
            MonumentAlertDialog.Builder(this, "missing_characters_error")
                    .setTitle(R.string.setup_factory_reset_missing_characters_error)
                    .setPositiveText(R.string.generic_ok)
                    .build()
                    .showIn(this)
        }
    }

    override fun showNoUsersWarning() {
        MonumentAlertDialog.Builder(this, "required_new_setup")
                .setTitle(R.string.setup_existing_monument_no_users_warning_description)
                .setPositiveText(R.string.setup_existing_monument_no_users_warning_title)
                .setPositiveListener {
                    // Opens new-device setup without finishing this activity, so it stays on the
                    // back stack.
                    startActivity(Intent(this, NewDeviceSetupActivity::class.java))
                }
                .build()
                .showIn(this)
    }

    override fun showOldFirmwareWarning() {
        MonumentAlertDialog.Builder(this, "update_firmware")
                .setTitle(R.string.setup_existing_monument_old_firmware_warning)
                .setCancelable(false)
                .setPositiveText(R.string.generic_ok)
                .setDismissListener(object : OnDismissListener {
                    // The dialog is not cancelable, and any dismissal finishes this activity, so
                    // the user cannot keep entering a serial after this warning.
                    override fun onDismiss() {
                        finish()
                    }
                })
                .build()
                .showIn(this)
    }

    override fun showMonumentNotFoundError() {
        MonumentAlertDialog.Builder(this, "monument_not_found_error")
                .setTitle("${getString(R.string.setup_searching_monument_error_title)}. ${getString(R.string.setup_searching_monument_error_description)}")
                .setPositiveText(R.string.generic_ok)
                .setPositiveListener { launchActivityNewTask(SetupOptionsActivity::class.java) }
                .build()
                .showIn(this)
    }

    override fun showUserList(users: ArrayList<User>, newUserAllowed: Boolean) {
        // Passes the presenter's user list and the new-user flag unchanged to
        // UserListActivity.start.
        UserListActivity.start(this, users, newUserAllowed)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_manual_serial_entry
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }
}
