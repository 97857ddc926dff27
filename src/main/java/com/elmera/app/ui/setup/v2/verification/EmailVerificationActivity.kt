/*
 * Runs the cloud email-verification screen. After injection and base setup, the presenter is bound
 * as the layout's viewModel, and a confirmation URL carried by the launching intent goes to the
 * presenter straight away. The presenter later calls fadeOutPrompt to reveal the completed state.
 */
package com.elmera.app.ui.setup.v2.verification

import android.os.Bundle
import android.view.View
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import app.databinding.ActionLayerBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.lorsaro.CloudConnectPresenter
import app.lorsaro.CloudConnectView

class EmailVerificationActivity : BaseActivity<ActionLayerBinding>(), CloudConnectView {

    @Inject
    lateinit var presenter: CloudConnectPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_cloud_email_verification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.viewModel = presenter

        // Null when the extra is absent, and then no confirmation request is made.
        val confirmationUrl = intent.getStringExtra("arg_confirmation_url")
        confirmationUrl?.let { presenter.requestConfirmation(it) }
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Fades the covering layer over 300 ms. Only when the animation ends is the button enabled,
     * the completed text and icon shown, and the layer taken out of the layout.
     */
    override fun fadeOutPrompt() {
        (binding.layer.animate().alpha(0f).setDuration(300)).withEndAction {
            binding.actionButton.isEnabled = true
            binding.counter.setText(R.string.cloud_verification_completed)
            binding.icon.visibility = View.VISIBLE
            binding.layer.visibility = View.GONE
        }
    }

}
