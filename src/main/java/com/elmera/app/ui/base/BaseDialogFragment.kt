/*
 * Base for data-bound dialogs. A subclass supplies a layout id, and onCreateView inflates it into
 * binding. onCreateDialog removes the title and sets the animation style, and onStart sizes the
 * window. show and dismiss are overridden so that calls made after state is saved do not throw.
 */
package com.elmera.app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elmera.android.R

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    protected lateinit var binding: T

    abstract fun getLayoutResId(): Int

    private fun updateDialogWidth() {
        // A screen whose smallestScreenWidthDp is 320 gets MATCH_PARENT. At 360 or more, the fixed
        // maximum-width dimension is used.
        val width = if (resources.configuration.smallestScreenWidthDp >= 360)
            resources.getDimensionPixelSize(R.dimen.monument_alert_dialog_max_width)
        else
            ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // A plain commit throws IllegalStateException once the manager has saved its state; in
            // that case the dialog simply does not appear.
            ft.add(this, tag)
            ft.commit()
        } catch (ex: IllegalStateException) {
            // Failures to show the dialog are ignored
        }
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog's window hosts the root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), getLayoutResId(), null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart so the width is applied to the dialog's window each time the fragment
        // starts.
        updateDialogWidth()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // requestFeature must run before the window's content is set, which is why it sits in
        // onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.MonumentAlertDialogAnimation

        return dialog
    }
}
