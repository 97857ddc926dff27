/*
 * Shows a static image-and-text screen for the not-on-same-Wi-Fi case, binding itself and the
 * injected SetupViewModel into the layout without a presenter.
 */
package com.elmera.app.ui.setup.firmwareupdate.updatefailed

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ImageTextBinding
import com.elmera.android.R
import setup.SetupViewModel
import dagger.android.AndroidInjection

class ConnectionNotOnSameWifiActivity : BaseActivity<ImageTextBinding>() {
    lateinit var setupViewModel: SetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Both bindings need the injection above to have run first, because setupViewModel is
        // lateinit.
        binding.setViewModel(this)
        binding.imageViewModel = setupViewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_connection_not_on_same_wifi
    }

    /**
     * No presenter is supplied for this screen.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }
}
