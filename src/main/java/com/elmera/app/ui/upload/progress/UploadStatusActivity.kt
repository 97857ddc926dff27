/*
 * Shows the active uploads and a bottom-sheet panel for auto-upload settings, with an injected
 * presenter, view model and repository behind them. The repository's active uploads feed the main
 * list, and whether that list is empty decides if the collapsing app bar may scroll. The presenter
 * feeds the two switches and, through the UploadStatusView callbacks, the album list, the
 * selected-folder count and the request to expand the sheet. The sheet's state drives the toolbar
 * title and icon. Collapsing the sheet while the user setting is on starts the auto-upload worker
 * and service. Injection has to happen before super.onCreate, and binding can only be used after
 * it.
 */
package com.elmera.app.ui.upload.progress

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.CollapsingScreenBinding
import com.elmera.android.R
import com.elmera.app.upload.auto.AutoUploadService
import com.elmera.app.upload.auto.AutoUploadTriggerWorker
import com.elmera.commons.model.storage.local.GalleryAlbum
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.upload.data.ContentUploadRepository
import app.upload2.AutoUploadPresenter
import app.upload2.ContentUploadAdapter
import app.upload2.GalleryAlbumAdapter
import app.upload2.UploadStatusView
import app.upload2.UploadStatusViewModel
import app.util.BottomSheetStateListener

class UploadStatusActivity : BaseSyncActivity<CollapsingScreenBinding>(), UploadStatusView {

    @Inject
    lateinit var viewModel: UploadStatusViewModel

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    @Inject
    lateinit var contentUploadRepository: ContentUploadRepository

    @Inject
    lateinit var presenter: AutoUploadPresenter

    /**
     * Set in onCreate from binding.bottomSheet; onBackPressed and showUploadDone read it, so
     * neither may run before onCreate.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate, since the base class may use the injected
        // presenter through getPresenter.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Binding relies on the layout from getLayoutResId() having been inflated by the base class in
        // super.onCreate.
        binding.includedFooter.setViewModel(viewModel)
        binding.includedPanel.setSettingsItem(presenter)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // Only the expanded and collapsed states are handled; dragging, settling and any other
        // state leave the toolbar unchanged.
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener { _, newState ->
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // toolbar title
                    setTitle(R.string.auto_upload_select_more_folders)
                    // set back button
                    binding.includedToolbar.toolbar.setNavigationIcon(R.drawable.ic_close)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // change back button
                    binding.includedToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
                    // toolbar title
                    setTitle(R.string.upload)

                    // eventually trigger uploads
                    if (sharedPrefsHelper.isUserEnabled()) {
                        // Both the trigger worker and the service are started every time the sheet
                        // settles collapsed while isUserEnabled() returns true, including after a
                        // back press that collapses it.
                        AutoUploadTriggerWorker.enqueueWork(this)
                        AutoUploadService.startAutoUpload(this)
                    }
                }
            }
        })

        presenter.observeAutoUploadState()

        val adapter = ContentUploadAdapter(presenter)
        binding.recyclerView.adapter = adapter

        // The observer is bound to this activity's lifecycle, so the list and app bar are only
        // updated while the activity is active and never after it is destroyed.
        val uploads = contentUploadRepository.activeUploads
        uploads.observe(this) { items ->
            adapter.submitList(items)

            // disable AppBar scroll when list is empty (bottom sheet panel is visible)
            // and enable scroll when items are visible
            setAppBarScrollable(items.isNotEmpty())
        }

        setupSwitches()
    }

    override fun getLayoutResId(): Int = R.layout.activity_upload_status

    override fun hasUpNavigation() = true

    /**
     * Collapsing here goes through the sheet callback, so one back press from the expanded panel
     * resets the toolbar and may start auto upload, and only the next back press leaves the
     * screen.
     */
    override fun onBackPressed() {
        // if panel is expanded, just collapse it
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    private fun setupSwitches() {
        // setup auto upload switch
        val isAutoUploadEnabled = presenter.isAutoUploadEnabled()
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not call the presenter setters; the description is updated directly below instead.
        binding.includedPanel.autoUploadSwitch.setChecked(isAutoUploadEnabled);
        binding.includedPanel.autoUploadSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAutoUploadEnabled(isChecked)
            updateAutoUploadDescription(isChecked)
        };
        updateAutoUploadDescription(isAutoUploadEnabled);

        // setup "upload over cellular" switch
        val isCellularUploadEnabled = presenter.isCellularUploadEnabled()
        // The checked state means cellular upload is allowed, matching
        // presenter.isCellularUploadEnabled() and setUploadOnCellular.
        binding.includedPanel.wifiOnlySwitch.setChecked(isCellularUploadEnabled);
        binding.includedPanel.wifiOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setUploadOnCellular(isChecked)
            updateCellularDescription(isChecked)
        }
        updateCellularDescription(isCellularUploadEnabled)
    }

    private fun updateAutoUploadDescription(enabled: Boolean) {
        binding.includedPanel.titleView.setText(
            if (enabled) R.string.upload_status_view_auto_upload_when_on_description
            else R.string.upload_status_view_auto_upload_when_off_description
        )
    }

    private fun updateCellularDescription(enabled: Boolean) {
        binding.includedPanel.statusView.setText(
            if (enabled) R.string.upload_status_view_cellular_data_when_on_description
            else R.string.upload_status_view_cellular_data_when_off_description
        )
    }

    /**
     * Each call builds a new adapter over the given albums rather than updating the existing one.
     */
    override fun showAlbums(items: List<GalleryAlbum>) {
        binding.secondRecyclerView.adapter = GalleryAlbumAdapter(items, presenter)
    }

    override fun showProgress(count: Int) {
        binding.includedPanel.subtitleView.text = resources.getQuantityString(
            R.plurals.auto_upload_selected_folders, // string id
            count, // count
            count // formatter
        )
    }

    /**
     * Expanding goes through the sheet callback, which sets the folder-selection title and the
     * close icon.
     */
    override fun showUploadDone() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * With enabled false the scroll flags become 0, which pins the collapsing toolbar; with true
     * it scrolls and stays collapsed until fully exited.
     */
    private fun setAppBarScrollable(enabled: Boolean) {
        val layoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.setScrollFlags(
            if (enabled) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else 0
        )
        // Assigning the layout params back to the view applies the new flags.
        binding.collapsingToolbar.layoutParams = layoutParams

        // When scrolling is turned off the app bar is expanded at once, without animation, so it
        // cannot stay stuck half collapsed above an empty list.
        if (!enabled) binding.appBar.setExpanded(true, false)
    }
}
