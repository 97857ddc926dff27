/*
 * Screen for connecting to an existing client. On start it reads the stored client address from
 * PreferenceStore. If one exists, it shows progress and asks ClientSetupPresenter to create the
 * client; otherwise it shows the search layout only while the network is available. After that,
 * the presenter drives the screen through ClientSetupView callbacks, which toggle the search and
 * first containers, reload credentials and open UploadPreferenceActivity.
 */
package com.elmera.app.ui.setup.v2.existing

import android.os.Bundle
import android.view.View
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActionSheetBinding
import dagger.android.AndroidInjection
import app.preferences.PreferenceStore
import clientsetup.ClientSetupPresenter
import clientsetup.ClientSetupView
import com.elmera.android.R
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity
import javax.inject.Inject

class ConnectExisting2Activity : BaseActivity<ActionSheetBinding>(), ClientSetupView {

    @Inject
    lateinit var presenter: ClientSetupPresenter

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    override fun getLayoutResId(): Int = R.layout.activity_connect_existing_2

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.model = presenter
        // A non-empty address skips the search and goes straight to client creation; an empty one
        // leaves the user to search.
        val address = sharedPrefsHelper.currentClientAddress
        if (address.isNotEmpty()) {
            showProgress()
            presenter.createClient()
        } else {
            binding.searchLayout.visibility = if (presenter.isNetworkAvailable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Recomputes the search layout's visibility from the current network state, then reveals
     * firstContainer.
     */
    override fun updateSearchLayout() {
        binding.searchLayout.visibility = if (presenter.isNetworkAvailable) View.VISIBLE else View.GONE
        binding.firstContainer.visibility = View.VISIBLE
    }

    /**
     * Hides firstContainer before reloading credentials, so it stays hidden until the next
     * updateSearchLayout call.
     */
    override fun onSearchCleared() {
        binding.firstContainer.visibility = View.GONE
        presenter.loadClientCredentials()
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onPreferenceSetupRequested() {
        launchActivity(UploadPreferenceActivity::class.java)
    }
}
