/*
 * Paywall screen that starts a trial or a purchase through SetupAccountPresenter and the injected
 * FileStorage named billingClient. onCreate connects the storage and observes two LiveData streams
 * tied to this activity's lifecycle. Each token value goes straight to presenter.startTrial, while
 * a status value of 7 triggers a product lookup whose result also goes to startTrial. The cancel
 * dialog either launches the purchase or calls presenter.continueSetup.
 */
package com.elmera.app.ui.setup.v2.paywall

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ItemActionBinding
import dagger.android.AndroidInjection
import storage.FileStorage
import com.elmera.android.R
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import logging.Logger
import paywall.PaywallView
import setupaccount.SetupAccountPresenter
import javax.inject.Inject

class PaywallActivity : BaseActivity<ItemActionBinding>(), PaywallView {

    companion object

    @Inject
    lateinit var presenter: SetupAccountPresenter

    @Inject
    lateinit var billingClient: FileStorage

    override fun getLayoutResId(): Int = R.layout.activity_paywall

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.presenter = presenter
        // connect() runs before the observers are registered; the observers are bound to this
        // activity's lifecycle, so they stop receiving values once it is destroyed.
        billingClient.connect()

        val tokenData = billingClient.getTokenLiveData()
        tokenData.observe(this) {
            handleToken(it)
        }
        val statusData = billingClient.getStatusLiveData()
        statusData.observe(this) {
            handleStatus(it)
        }
    }

    /**
     * Every token the LiveData delivers starts a trial with that string, including the latest
     * value redelivered when the activity becomes active again.
     */
    private fun handleToken(value: String) {
        presenter.startTrial(value)
    }

    /**
     * Null and any status other than 7 are ignored.
     */
    private fun handleStatus(value: Int?) {
        // On status 7 the subscription product is looked up and the trial started with it
        if (value == 7) {
            billingClient.queryProduct("com.elmera.cloud.subscription1") { product ->
                if (product != null) {
                    presenter.startTrial(product)
                } else {
                    Logger.error("Cannot find the product: com.elmera.cloud.subscription1")
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Confirming from the cancel dialog starts the purchase, and the message link deletes the
     * account (continueSetup), so the setup starts again.
     */
    override fun showCancelDialog() {
        MonumentAlertDialog.Builder(this, "paywall_setup_cancel")
            .setTitle(R.string.paywall_cancel_text)
            .setPositiveText(R.string.paywall_setup_continue)
            .setMessage(R.string.paywall_setup_cancel)
            .setPositiveListener(::onCancelConfirmed)
            .setMessageListener(::onCancelDismissed)
            .show(this)
    }

    private fun onCancelConfirmed(dialog: DialogFragment) {
        startPurchase()
    }

    private fun onCancelDismissed(dialog: DialogFragment) {
        presenter.continueSetup()
    }

    /**
     * Uses the same product id as the status-7 lookup and passes this activity as the host for the
     * purchase flow.
     */
    override fun startPurchase() {
        billingClient.launchPurchase(this, "com.elmera.cloud.subscription1")
    }
}
