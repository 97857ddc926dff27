/*
 * Username entry screen: UsernameInputPresenter handles submission, and the shared
 * CloudConnectViewModel backs the form. The keyboard's Done action triggers presenter.submit(),
 * and both objects are also handed to the layout through its bindings.
 */
package com.elmera.app.ui.setup.v2.connect.newuser

import accountsetup.CloudConnectViewModel
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.LoginBinding
import dagger.android.AndroidInjection
import com.elmera.android.R
import newuser.UsernameInputPresenter
import newuser.UsernameInputView
import javax.inject.Inject

class UsernameInputActivity : BaseActivity<LoginBinding>(), UsernameInputView {

    @Inject
    lateinit var presenter: UsernameInputPresenter

    @Inject
    lateinit var viewModel: CloudConnectViewModel

    override fun getLayoutResId(): Int = R.layout.activity_input_username

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, which reads getPresenter().
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The binding names differ from the types: the presenter is bound as viewModel, and the
        // CloudConnectViewModel is bound as user.
        binding.viewModel = presenter
        binding.user = viewModel
        binding.inputField.setOnEditorActionListener(::onEditorAction)
    }

    /**
     * Any action other than Done returns false, which leaves the keyboard event to the input
     * field.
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
