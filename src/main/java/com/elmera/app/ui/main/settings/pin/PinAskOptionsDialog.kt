/*
 * Bottom sheet listing PIN ask delay choices. The layout gets this dialog through the binding and
 * calls selectOption, which passes the minutes to the handler and closes the sheet.
 */
package com.elmera.app.ui.main.settings.pin

import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.databinding.PinOptionsBinding
import app.settings.SettingsPresenterActions

class PinAskOptionsDialog : BaseBottomSheetDialogFragment<PinOptionsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_pin_ask_options
    }

    /**
     * Set only by create; a sheet built by the bare constructor has no handler for selectOption.
     */
    private lateinit var handler: SettingsPresenterActions

    /**
     * Stores the chosen PIN ask delay in minutes through the handler and closes the sheet. The handler
     * must have been set by create.
     */
    fun selectOption(minutes: Int) {
        handler.setPinAskDelay(minutes)
        dismiss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Exposes this dialog to the layout so option views can call selectOption.
        binding.setDialog(this)
        binding.executePendingBindings()
    }

    companion object Factory {
        @JvmField
        val TAG: String = PinAskOptionsDialog::class.java.simpleName

        @JvmStatic
        fun create(handler: SettingsPresenterActions): PinAskOptionsDialog {
            val dialog = PinAskOptionsDialog()
            dialog.handler = handler
            return dialog
        }
    }
}
