/*
 * Bottom sheet that offers two ways on from the cloud connect screen: factory reset and setup
 * options. Each button launches its activity and then dismisses the sheet. Peek-height handling is
 * set in onCreateView after the base class returns the view, and the click listeners are attached
 * in onViewCreated.
 */
package com.elmera.app.ui.setup.v2.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogCloudConnectOptionsBinding
import com.elmera.android.R
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity
import com.elmera.app.ui.setup.options.SetupOptionsActivity
import com.elmera.app.widgets.BaseBottomSheetDialogFragment

class CloudConnectOptionsDialog : BaseBottomSheetDialogFragment<DialogCloudConnectOptionsBinding>() {

    companion object {
        /**
         * Exposed through the tag property, which CloudConnectActivity passes when it shows the
         * sheet.
         */
        private val TAG = CloudConnectOptionsDialog::class.java.simpleName

        fun newInstance(): CloudConnectOptionsDialog {
            return CloudConnectOptionsDialog()
        }

        val tag: String
            get() = TAG
    }

    override fun getLayoutId(): Int = R.layout.dialog_cloud_connect_options

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Called with false before the view is returned; what false selects is decided inside
        // BaseBottomSheetDialogFragment.
        applyPeekHeightOnShow(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.factoryResetButton.setOnClickListener(::onFactoryResetClicked)
        binding.setupOptionsButton.setOnClickListener(::onSetupOptionsClicked)
    }

    /**
     * Launches first and then dismisses, so the sheet is removed while the next activity opens;
     * the setup options handler follows the same order.
     */
    private fun onFactoryResetClicked(v: View) {
        launchActivity(FactoryResetActivity::class.java)
        dismiss()
    }

    private fun onSetupOptionsClicked(v: View) {
        launchActivity(SetupOptionsActivity::class.java)
        dismiss()
    }
}
