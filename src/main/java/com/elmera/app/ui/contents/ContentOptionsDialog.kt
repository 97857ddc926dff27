/*
 * A bottom sheet offering two actions, reported through Listener, which the hosting Context must
 * implement. The second option appears only when the dialog is not restricted and UserStatus
 * reports isPaid. Because visibility is decided in onViewCreated, setRestricted must be called
 * before the view is created.
 */
package com.elmera.app.ui.contents

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.config.UserStatus
import app.databinding.DialogContentOptionsBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContentOptionsDialog : BaseBottomSheetDialogFragment<DialogContentOptionsBinding>() {
    companion object {
        @JvmField
        val TAG: String = ContentOptionsDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): ContentOptionsDialog {
            return ContentOptionsDialog()
        }
    }

    @Inject
    lateinit var configurationManager: UserStatus

    interface Listener {
        fun onFirstAction()
        fun onSecondAction()
    }

    override fun getLayoutId() = R.layout.dialog_content_options

    private var listener: Listener? = null
    /**
     * Held only in this instance, so a dialog recreated by the framework starts unrestricted.
     */
    private var restricted = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so configurationManager is set before onViewCreated
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host Context must implement Listener; otherwise attaching fails with a
        // ClassCastException naming the context.
        listener = try {
            context as Listener
        } catch (exception: ClassCastException) {
            throw ClassCastException("$context must implement ${Listener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The option is hidden when restricted is true, even for a paid user.
        binding.secondOption.visibility = if (!restricted && configurationManager.isPaid) View.VISIBLE else View.GONE
        binding.firstOption.setOnClickListener { onFirstButtonClick(it) }
        binding.secondOption.setOnClickListener { onSecondButtonClick(it) }
    }

    fun setRestricted(restricted: Boolean) {
        this.restricted = restricted
    }

    private fun onFirstButtonClick(view: View) {
        listener?.onFirstAction()
    }

    private fun onSecondButtonClick(view: View) {
        listener?.onSecondAction()
    }
}
