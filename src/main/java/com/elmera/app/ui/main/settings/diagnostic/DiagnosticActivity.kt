/*
 * Binds the diagnostics layout to the injected presenter and shows a toast for each outcome the
 * presenter reports through DiagnosticCallbacks. The base activity takes the layout and the
 * presenter from the overrides, and the test-mode flag decides whether the layout's buttons are
 * enabled.
 */
package com.elmera.app.ui.main.settings.diagnostic

import android.os.Bundle
import android.widget.Toast
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivityDiagnosticBinding
import app.diagnostics.DiagnosticCallbacks
import app.diagnostics.DiagnosticPresenter
import com.elmera.android.R
import connection.ConnectionManagerProvider
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Diagnostics (settings, job 47): its buttons go to DiagnosticPresenter through the layout's
 * binding (send the logs, reset the downloaded thumbnails, clear the local data, test crash); the
 * outcome of the log upload comes back here.
 */
class DiagnosticActivity : BaseActivity<ActivityDiagnosticBinding>(), DiagnosticCallbacks {

    @Inject
    lateinit var presenter: DiagnosticPresenter

    @Inject
    lateinit var connectionManagerProvider: ConnectionManagerProvider

    override fun getLayoutResId() = R.layout.activity_diagnostic

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any
        // base-class setup in super.onCreate can use them; reading a lateinit before injection
        // throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setSubtitle(getString(R.string.settings_diagnostics))
        binding.setViewModel(presenter)
        // The reset, clear and crash buttons are for test devices only.
        binding.setEnabled(app.util.FeatureFlags.isTestMode())
    }

    override fun onLogsSent() {
        Toast.makeText(this, R.string.settings_share_diagnostic_sent, Toast.LENGTH_SHORT).show()
    }

    /**
     * A cancelled upload shows the error text, and its toast stays up longer than the success
     * toast.
     */
    override fun onLogsCancelled() {
        Toast.makeText(this, R.string.settings_share_diagnostic_error, Toast.LENGTH_LONG).show()
    }
}
