/*
 * Dialog that binds an injected ObservableCounter and itself to its layout, so the layout can show
 * progress and reach the dialog. showDialog adds the fragment under TAG through a fragment
 * transaction. onCreateDialog removes the window title and stops outside touches from cancelling.
 * The binding is created in onCreateView, so it is only valid once the view exists.
 */
package com.elmera.app.ui.main.photos

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.databinding.ContentProcessDialogBinding
import app.photos.ObservableCounter
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class ContentProcessDialog : DaggerDialogFragment() {
    @Inject
    lateinit var contentProcessViewModel: ObservableCounter

    private lateinit var binding: ContentProcessDialogBinding

    fun showDialog(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, TAG)
        // commit schedules the transaction, so the dialog appears once the fragment manager runs
        // it rather than right away.
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ContentProcessDialogBinding.inflate(inflater, container, false)
        binding.setDialog(this)
        binding.setViewModel(contentProcessViewModel)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only outside touches are blocked here; the dialog's cancelable flag is left as it is.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        @JvmField
        val TAG: String = ContentProcessDialog::class.java.simpleName

        @JvmStatic
        fun create(): ContentProcessDialog {
            return ContentProcessDialog()
        }
    }
}
