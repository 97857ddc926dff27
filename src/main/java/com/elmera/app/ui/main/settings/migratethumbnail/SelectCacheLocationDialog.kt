/*
 * Lets the user pick where thumbnails are kept and checks that the chosen place has room before
 * handing the migration to the host. When the view is created, it reads free bytes on internal and
 * external storage. It pushes them, along with the stored preference, into the view model and
 * binding. startMigration either skips at once or measures the thumbnail folders on an IO thread.
 * The result comes back on the main thread and leads to a confirmation, not-enough-space or error
 * dialog, and then to the host Callback.
 */
package com.elmera.app.ui.main.settings.migratethumbnail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elmera.android.R
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import dagger.android.support.DaggerDialogFragment
import app.databinding.SelectCacheLocationBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger
import app.preferences.PreferenceStore
import app.util.FileSizeFormatter
import app.util.StorageUtils
import app.util.ThumbnailDirs
import app.settings.binding.SelectCacheLocationViewModel

class SelectCacheLocationDialog : DaggerDialogFragment() {
    private var binding: SelectCacheLocationBinding? = null
    @Inject lateinit var viewModel: SelectCacheLocationViewModel
    @Inject lateinit var sharedPrefsHelper: PreferenceStore
    /**
     * Free bytes, -1 until onViewCreated reads them; an external reading of -1 leaves locations
     * false.
     */
    private var internalAvailableBytes: Long = -1
    private var externalAvailableBytes: Long = -1
    private lateinit var callback: Callback
    /**
     * Handle of the running size measurement, kept so onDestroyView can cancel it.
     */
    private var sizeDisposable: Disposable? = null

    /**
     * Implemented by the host activity, which onAttach requires; it receives the outcome of
     * startMigration.
     */
    interface Callback {
        fun onMigrationConfirmed()
        fun onMigrationSkipped()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Callback fails here, with a message naming it, rather
            // than at the first callback.
            callback = context as Callback
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement SelectCacheLocationDialog.Callback")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectCacheLocationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // A measurement dropped with the view clears its busy flag, so the dialog can measure again.
        sizeDisposable?.let { it.dispose(); viewModel.selectedPath.set(false) }
        sizeDisposable = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        internalAvailableBytes = StorageUtils.getInternalAvailableBytes()
        externalAvailableBytes = StorageUtils.getExternalStorageAvailableBytes(context)

        // locations is true only when external free space could be read; freeSpace is true only
        // with no external storage and a stored thumbnailStorage of 1, the same test that makes
        // startMigration skip.
        viewModel.locations.set(externalAvailableBytes != -1L)
        viewModel.count.set(sharedPrefsHelper.thumbnailStorage)
        viewModel.freeSpace.set(!StorageUtils.hasExternalStorage(requireContext()) && sharedPrefsHelper.thumbnailStorage == 1)
        binding!!.setDialog(this)
        binding!!.setPresenter(viewModel)
        // path shows internal and title shows external free space, formatted for display.
        binding!!.setPath(FileSizeFormatter.formatFileSize(context, internalAvailableBytes))
        binding!!.setTitle(FileSizeFormatter.formatFileSize(context, externalAvailableBytes))
        binding!!.executePendingBindings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Taps outside are ignored, so only an explicit action or dismiss closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Sums the thumbnail folders off the main thread and delivers the total or the error on the
     * main thread. While it runs, the dialog cannot be cancelled and selectedPath is true; both
     * callbacks clear that flag.
     */
    private fun loadThumbnailsSize(onSize: (Long) -> Unit, onFailure: (Throwable) -> Unit) {
        Single
                .fromCallable { computeThumbnailsSize() }
                .doOnSubscribe {
                    setCancelable(false)
                    viewModel.selectedPath.set(true)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sizeDisposable = it }
                .subscribe(ThumbnailSizeObserver(onSize, onFailure))
    }

    /**
     * Blocking total of the content and people thumbnail folders, run on the IO scheduler by
     * loadThumbnailsSize.
     */
    private fun computeThumbnailsSize(): Long {
        return StorageUtils.getDirectorySize(ThumbnailDirs.getInstance().contentDir) +
                StorageUtils.getDirectorySize(ThumbnailDirs.getInstance().peopleDir)
    }

    private fun showMigrationConfirmation() {
        MonumentAlertDialog.Builder(requireContext(), "thumbnails_migration")
                .setTitle(R.string.settings_cache_location_selection_confirmation_dialog_subtitle)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_ok)
                .setPositiveListener { callback.onMigrationConfirmed() }
                .show(requireActivity())
    }

    /**
     * The string resource takes the free space first, then the thumbnail size, so the arguments
     * are swapped relative to this method's parameters.
     */
    private fun showNotEnoughSpace(thumbnailsSize: String, availableSpace: String) {
        MonumentAlertDialog.Builder(requireContext(), "not_enough_space_error")
                .setTitle(getString(R.string.settings_cache_location_migration_error_dialog_subtitle, availableSpace, thumbnailsSize))
                .setPositiveText(R.string.generic_ok)
                .show(requireActivity())
    }

    private fun showUnexpectedError() {
        MonumentAlertDialog.Builder(requireContext(), "unexpected_error")
                .setTitle(R.string.generic_an_unexpected_error_occured)
                .setPositiveText(R.string.generic_ok)
                .show(requireActivity())
    }

    fun startMigration() {
        // Same condition that set freeSpace: nothing is measured and the host is told the
        // migration was skipped.
        if (!StorageUtils.hasExternalStorage(context) && sharedPrefsHelper.thumbnailStorage == 1) {
            callback.onMigrationSkipped()
            dismiss()
            return
        }

        loadThumbnailsSize({ thumbnailsSize ->
            dismiss()
            viewModel.selectedPath.set(false)
            // count 0 selects external space, any other value internal. Example: 800 MB of
            // thumbnails with count 0 and 500 MB external free gives the not-enough-space dialog;
            // equal sizes pass because the test is strictly greater.
            val destinationSize = if (viewModel.count.get() == 0) externalAvailableBytes else internalAvailableBytes
            if (thumbnailsSize > destinationSize) {
                val thumbnailsSizeFormatted = FileSizeFormatter.formatFileSize(context, thumbnailsSize)
                val availableSpaceFormatted = FileSizeFormatter.formatFileSize(context, destinationSize)
                Logger.info("Not enough space for migration. Thumbnails size: " + thumbnailsSizeFormatted
                        + ", destination directory size: " + availableSpaceFormatted)
                showNotEnoughSpace(thumbnailsSizeFormatted, availableSpaceFormatted)
                return@loadThumbnailsSize
            }
            showMigrationConfirmation()
        }, { error ->
            dismiss()
            showUnexpectedError()
            viewModel.selectedPath.set(false)
            Logger.error(error, "Could not calculate thumbnails size")
        }
        )
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and onViewCreated.
         */
        fun newInstance(): SelectCacheLocationDialog {
            return SelectCacheLocationDialog()
        }
    }
}
