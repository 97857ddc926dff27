/*
 * Shows a form where the user submits an email to the injected EmailSubmitPresenter, either
 * through the keyboard's Done action or through the layout's bindings. The presenter calls back
 * through the AccountView methods to show either the Monument1 prompt or an internet-required
 * alert, both built with MonumentAlertDialog. Tapping the title opens CloudConnectOptionsDialog as
 * a bottom sheet. The three binding variables are assigned right after super.onCreate, and the
 * editor and title listeners are attached after that.
 */
package com.elmera.app.ui.setup.v2.connect

import accountsetup.AccountView
import accountsetup.CloudConnectViewModel
import accountsetup.EmailSubmitPresenter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.FormInputBinding
import dagger.android.AndroidInjection
import app.settings.SettingsSection
import com.elmera.android.R
import com.elmera.app.ui.setup.existing.ConnectExistingActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import javax.inject.Inject

class CloudConnectActivity : BaseActivity<FormInputBinding>(), AccountView {

    @Inject
    lateinit var presenter: EmailSubmitPresenter

    @Inject
    lateinit var viewModel: CloudConnectViewModel

    /**
     * Shows a new CloudConnectOptionsDialog on the activity's fragment manager, tagged with the
     * dialog class's simple name.
     */
    private fun showOptionsDialog(view: View) {
        CloudConnectOptionsDialog.newInstance()
            .show(supportFragmentManager, CloudConnectOptionsDialog.tag)
    }

    override fun getLayoutResId(): Int = R.layout.activity_cloud_connect

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected presenter exists when the base
        // class asks getPresenter() for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout reaches this activity, the injected view model and the presenter through
        // these three binding variables.
        binding.presenterOne = this
        binding.presenterThree = viewModel
        binding.presenterTwo = presenter
        binding.inputEdit.setOnEditorActionListener(::onEditorAction)
        binding.titleText.setOnClickListener {
            showOptionsDialog(it)
        }
    }

    /**
     * Only the Done IME action submits the email and reports the event as consumed; any other
     * action returns false, so the text field's default handling goes on.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitEmail()
            return true
        }
        return false
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * The positive button opens ConnectExistingActivity, and the message link opens the SETUP_INFO
     * settings section through handleLink.
     */
    override fun showMonument1Prompt() {
        MonumentAlertDialog.Builder(this, "monument1_email")
            .setTitle(R.string.cloud_connect_monument1_text)
            .setPositiveText(R.string.cloud_connect_monument1_continue)
            .setMessage(R.string.generic_more_info)
            .setPositiveListener(::onMonument1InfoClicked)
            .setMessageListener(::onMonument1ContinueClicked)
            .show(this)
    }

    private fun onMonument1InfoClicked(dialog: DialogFragment) {
        launchActivity(ConnectExistingActivity::class.java)
    }

    private fun onMonument1ContinueClicked(dialog: DialogFragment) {
        handleLink(SettingsSection.SETUP_INFO)
    }

    /**
     * Has a single OK button with no listener, so the dialog only informs and starts no further
     * action.
     */
    override fun showInternetRequiredDialog() {
        MonumentAlertDialog.Builder(this, "generic_error")
            .setTitle(R.string.internet_required_description)
            .setPositiveText(R.string.generic_ok)
            .show(this)
    }
}
