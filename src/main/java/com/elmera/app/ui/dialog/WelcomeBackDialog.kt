/*
 * Shows a welcome-back dialog whose layout takes one boolean flag, passed through newInstance and
 * read back from the fragment arguments.
 */
package com.elmera.app.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import app.databinding.FlagBinding

class WelcomeBackDialog : BaseDialogFragment<FlagBinding>() {

  /**
   * Kept in the fragment arguments, so the fragment recreated from saved state still has it.
   */
  private val wasWelcomed: Boolean
    get() = requireArguments().getBoolean("arg_was_welcomed")

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setFlag(wasWelcomed)
    // Applies the binding now, so the flag is set before the dialog is first drawn rather than on
    // the next frame.
    binding.executePendingBindings()
  }

  override fun getLayoutResId(): Int {
    return R.layout.dialog_welcome_back
  }

  companion object {

    @JvmField
    val TAG: String = WelcomeBackDialog::class.java.simpleName

    @JvmStatic
    fun newInstance(wasWelcomed: Boolean): WelcomeBackDialog {
      val dialog = WelcomeBackDialog()
      // A dialog built with the bare constructor has no arguments, so requireArguments throws in
      // onViewCreated.
      dialog.arguments = bundleOf("arg_was_welcomed" to wasWelcomed)
      return dialog
    }
  }

}
