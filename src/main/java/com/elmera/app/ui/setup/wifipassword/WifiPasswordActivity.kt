/*
 * Reads the password from the form, stores it in the shared SetupViewModel and opens
 * WifiConnectionActivity. The activity itself is the form's WifiHandler, so the layout's button
 * calls onSetupClicked.
 */
package com.elmera.app.ui.setup.wifipassword

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.InputFormBinding
import com.elmera.android.R
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity
import dagger.android.AndroidInjection
import setup.SetupViewModel
import wifisetup.WifiHandler
import javax.inject.Inject

/**
 * Takes the password of the Wi-Fi network chosen for the device; the next screen sends it to the
 * device and waits for the device to join the network.
 */
class WifiPasswordActivity : BaseActivity<InputFormBinding>(), WifiHandler {

    @Inject
    lateinit var setupViewModel: SetupViewModel

    override fun getLayoutResId(): Int = R.layout.activity_wifi_password

    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.setFormViewModel(this)
        binding.hintText.text = setupViewModel.selectedSsid
    }

    override fun onSetupClicked() {
        // Null text counts as empty, so the form stays open with an error until something is
        // typed.
        val password = binding.inputField.text?.toString().orEmpty()
        if (password.isEmpty()) {
            binding.inputLayout.error = getString(R.string.setup_wifi_password_empty_error)
            return
        }
        binding.inputLayout.error = null
        setupViewModel.setWifiPassword(password)
        launchActivity(WifiConnectionActivity::class.java)
        // Finishing removes this screen from the back stack, so pressing back on the connection
        // screen does not return to the form.
        finish()
    }
}
