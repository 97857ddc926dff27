/*
 * Bottom-sheet dialog listing the features from WhatsNew through FeatureAdapter. The layout
 * receives the dialog through its binding. Instances from create() are not cancelable, so back
 * presses and outside taps do not dismiss them.
 */
package com.elmera.app.ui.main.changelog

import android.os.Bundle
import android.view.View
import com.elmera.android.R
import app.databinding.ChangelogDialogBinding
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import changelog.FeatureAdapter
import changelog.WhatsNew

class ChangelogDialog: BaseBottomSheetDialogFragment<ChangelogDialogBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_changelog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPeekHeightOnShow(false)

        binding.setDialog(this)
        val features = WhatsNew.getFeatures(requireContext())

        binding.recyclerView.adapter = FeatureAdapter(features)
    }

    companion object {
        @JvmStatic
        fun create(): ChangelogDialog {
            val dialog = ChangelogDialog()
            dialog.isCancelable = false

            return dialog
        }
    }
}
