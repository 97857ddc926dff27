/*
 * Binds the layout to the injected MigrateThumbnailViewModel, which the worker updates as it runs.
 * It also passes the dialog itself to the layout so a button there can call resetAndDismiss.
 */
package com.elmera.app.ui.main.settings.migratethumbnail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.MigrateThumbnailDialogBinding
import app.preferences.PreferenceStore
import app.settings.binding.MigrateThumbnailViewModel
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * The progress of the thumbnail move (MigrateThumbnailWorker) while it runs; cancelling stops the
 * move and leaves the thumbnails where the app reads them now.
 */
class MigrateThumbnailDialog : BaseDialogFragment<MigrateThumbnailDialogBinding>() {

    @JvmField
    var viewModel: MigrateThumbnailViewModel? = null

    override fun getLayoutResId() = R.layout.dialog_migrate_thumbnail

    override fun onAttach(context: Context) {
        // Injection before super.onAttach sets viewModel before onViewCreated binds it; without
        // it, the layout would get null.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setModel(viewModel)
        binding.setDialog(this)
    }

    fun resetAndDismiss() {
        // The work is cancelled before the status goes back to 0. Once the worker sees it has been
        // stopped, it returns before changing the storage setting or writing status 1.
        MigrateThumbnailWorker.cancel(requireContext())
        PreferenceStore(requireContext()).setThumbnailMigrationStatus(0)
        viewModel?.running?.set(false)
        dismiss()
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        const val TAG = "MigrateThumbnailDialog"

        @JvmStatic
        fun newInstance() = MigrateThumbnailDialog()
    }
}
