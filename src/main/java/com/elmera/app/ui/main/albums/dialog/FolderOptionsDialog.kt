/*
 * A bottom sheet of folder actions bound to a FolderPresenterContract handed in through
 * newInstance. The handler is kept only in a field, not in the arguments, so a sheet restored by
 * the system has none and closes itself. Otherwise onViewCreated gives the handler to the layout
 * as its view state and applies it at once.
 */
package com.elmera.app.ui.main.albums.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.albums.FolderPresenterContract
import app.databinding.DataSourceBinding
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment

class FolderOptionsDialog : BaseBottomSheetDialogFragment<DataSourceBinding>() {

    /**
     * Only set through newInstance; if the fragment is recreated by the system this is unset and
     * onViewCreated dismisses the dialog.
     */
    private lateinit var presenter: FolderPresenterContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        applyPeekHeightOnShow(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The return skips the binding step; reaching setViewState with no handler would throw
        // UninitializedPropertyAccessException.
        if (!::presenter.isInitialized) {
            dismiss()
            return
        }
        // Bindings are flushed immediately so the sheet shows the handler's state from its first
        // frame.
        binding.setViewState(presenter)
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_folder_options
    }

    companion object {
        @JvmField
        val TAG: String = FolderOptionsDialog::class.java.simpleName

        /**
         * apply assigns the handler on the new instance before it is returned.
         */
        fun newInstance(handler: FolderPresenterContract): FolderOptionsDialog {
            return FolderOptionsDialog().apply { presenter = handler }
        }
    }
}
