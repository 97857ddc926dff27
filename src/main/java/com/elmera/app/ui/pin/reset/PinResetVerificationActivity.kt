/*
 * Shows the waiting screen of a PIN reset and then its confirmed state. On creation it binds
 * itself and the presenter to the layout and asks the presenter to request the reset. The
 * presenter then calls back into the view methods: showMaskedEmail fills in the address, and
 * showEmailConfirmed records the confirmation and swaps the screen content between two fades.
 * finishFlow clears the pending-reset flag and opens PinActivity only if the confirmation arrived
 * first.
 */
package com.elmera.app.ui.pin.reset

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ActivityPinResetVerificationBinding
import dagger.android.AndroidInjection
import app.pinreset.PinResetPresenter
import app.pinreset.PinResetView
import app.util.AnimationHelper
import com.elmera.android.R
import com.elmera.app.ui.pin.PinActivity
import javax.inject.Inject

class PinResetVerificationActivity : BaseSyncActivity<ActivityPinResetVerificationBinding>(), PinResetView {

    @Inject lateinit var presenter: PinResetPresenter

    /**
     * Set only by showEmailConfirmed and read only by finishFlow, so leaving before confirmation
     * closes the screen without continuing to PinActivity.
     */
    private var emailConfirmed: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_pin_reset_verification
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens first because presenter is lateinit and is read just below; reading it
        // before injection would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.model = this
        binding.viewModel = presenter

        presenter.requestPinReset()
    }

    override fun showMaskedEmail(maskedEmailAddress: String) {
        binding.titleText.text = getString(R.string.setup_existing_monument_waiting_access_confirmation_description, maskedEmailAddress)
    }

    override fun showEmailConfirmed() {
        emailConfirmed = true

        // Runs a 300 ms fade on the whole root with no delay and the flag false. Only when that
        // animation ends are the texts and image swapped and the root faded again with the flag
        // true, so the new content never changes in plain view.
        AnimationHelper.fadeViewWithDelay(binding.root, false, 300, 0, object : AnimationHelper.EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                binding.subtitleText.setText(R.string.setup_email_confirmed_title)
                binding.titleText.setText(R.string.pin_reset_verification_aproved_message)
                binding.coverImage.visibility = View.VISIBLE
                binding.actionButton.setText(R.string.generic_continue)

                AnimationHelper.fadeView(binding.root, true, 300)
            }
        })
    }

    override fun finishFlow() {
        // The pending flag is cleared on every exit, confirmed or not.
        presenter.setPinResetPending(false)

        // Without confirmation the activity simply finishes and the user is not taken on to
        // PinActivity.
        if (emailConfirmed) {
            PinActivity.start(this, 5)
        }

        finish()
    }
}
