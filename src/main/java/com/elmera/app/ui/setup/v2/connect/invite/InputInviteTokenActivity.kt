/*
 * Screen where the user enters an invite token, with DeviceInfoProvider acting as presenter and
 * the shared CloudConnectViewModel bound to the layout. Pressing Done on the keyboard calls
 * presenter.submit(); any other editor action falls through to the default handling.
 */
package com.elmera.app.ui.setup.v2.connect.invite

import accountsetup.CloudConnectViewModel
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import dagger.android.AndroidInjection
import app.databinding.InviteTokenBindingBase
import com.elmera.android.R
import deviceinfo.DeviceInfoProvider
import deviceinfo.DeviceInfoView
import javax.inject.Inject

class InputInviteTokenActivity : BaseActivity<InviteTokenBindingBase>(), DeviceInfoView {

    @Inject
    lateinit var presenter: DeviceInfoProvider

    @Inject
    lateinit var viewModel: CloudConnectViewModel

    override fun getLayoutResId(): Int = R.layout.activity_input_invite_token

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so getPresenter() returns a set value.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Both objects are exposed to the layout as binding variables, so layout expressions can
        // reach the presenter and the view model.
        binding.presenter = presenter
        binding.viewModel = viewModel
        binding.inputEdit.setOnEditorActionListener(::onEditorAction)
    }

    /**
     * Returns true only for IME_ACTION_DONE, which marks the event as handled once submit has been
     * called.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submit()
            return true
        }
        return false
    }

    override fun getPresenter(): BasePresenter<*> = presenter
}
