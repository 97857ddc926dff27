package com.elmera.app.ui.dialog

import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import app.databinding.FlagBinding

class WelcomeBackDialog : BaseDialogFragment<FlagBinding>() {

  /**
   * Held only in a field, so after the fragment is recreated from saved state it falls back to
   * false.
   */
  private var wasWelcomed: Boolean = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setFlag(wasWelcomed)
    // Bindings are run at once so the first frame already shows the flag.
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
      dialog.wasWelcomed = wasWelcomed
      return dialog
    }
  }

}
