/*
 * Shows the contents one query picks as a grid and passes user actions to the injected presenter,
 * which answers through the ContentsView methods here. onCreate reads the QueryParams extra, binds
 * the shared ContentObservables to the layout and its bottom bar, shows loading and hands the
 * params to the presenter. showEmpty and showData then set the loading and empty flags. The
 * selection lives in the grid's selectedContentIds set, which the presenter reads and changes
 * through the id methods. The viewer opens from the list and position placed in the shared
 * GalleryViewModel.
 */
package com.elmera.app.ui.contents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.items.ContentItem
import app.base.items.ContentObservables
import app.base.items.ContentsPresenter
import app.base.items.ContentsState
import app.base.items.ContentsView
import app.base.items.QueryParams
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.BaseOptionsBinding
import app.editor.GalleryViewModel
import com.elmera.android.R
import com.elmera.app.ui.gallery.GalleryActivity
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The contents a query picks (favourites, videos, a camera, a year of the time machine, ...), as a
 * grid titled with the query's title; a tap opens the viewer, a selection can be deleted.
 */
class ContentsActivity : BaseSyncActivity<BaseOptionsBinding>(), ContentsView {

    @Inject
    lateinit var presenter: ContentsPresenter

    @Inject
    lateinit var galleryViewModel: GalleryViewModel

    private val observables = ContentObservables()

    override fun getLayoutResId(): Int = R.layout.activity_contents

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first fills the lateinit fields before super.onCreate runs, so a getPresenter
        // call made during the base setup does not throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra makes this cast throw, so the activity must be started through
        // createIntent or start.
        val params = intent.getSerializableExtra(ARG_QUERY) as QueryParams
        title = params.title
        binding.setViewModel(observables)
        binding.bottomBar.setViewModel(observables)
        binding.bottomBar.setMainNavigator(presenter)
        binding.photoGrid.setHandler(presenter)
        // Loading stays on until the presenter answers with showEmpty or showData.
        observables.isLoading.set(true)
        presenter.applyQueryParams(params)
    }

    override fun showEmpty() {
        observables.isLoading.set(false)
        observables.isEmpty.set(true)
    }

    override fun showData(data: ContentsState) {
        // The loading flag follows the state, so a partial result can still show the spinner over
        // the grid.
        observables.isLoading.set(data.isLoading)
        observables.isEmpty.set(false)
        binding.photoGrid.setDailyAdapterData(data)
    }

    override fun showDailyData(data: DailyDataHolder.DailyUpdateChange) {
        binding.photoGrid.updateDailyItem(data)
    }

    override fun openDetail(items: List<ContentItem>, pos: Int) {
        // The viewer reads the list and index from the shared view model, not from intent extras,
        // so both are set before GalleryActivity.start.
        galleryViewModel.selectedItems = items
        galleryViewModel.selectedIndex = pos
        GalleryActivity.start(this)
    }

    override fun refreshUi() {
        binding.photoGrid.refreshSelection()
    }

    override fun showSelectedCount(selectionSize: Int) {
        // Selection mode stays on while at least one item is selected, and a count of 0 turns it
        // off. showEditActions, by contrast, turns it on whatever the count.
        observables.isSelectionMode.set(selectionSize > 0)
    }

    override fun showEditActions() {
        observables.isSelectionMode.set(true)
    }

    /**
     * This is the same set that addSelectedIds and removeSelectedIds change.
     */
    override fun getSelectedIds(): MutableSet<Int> = binding.photoGrid.selectedContentIds

    /**
     * The ids passed in are not used; the grid redraws its selection from selectedContentIds.
     */
    override fun showIds(ints: Array<Int>) {
        binding.photoGrid.refreshSelection()
    }

    override fun addSelectedIds(realSelectedIds: Collection<Int>) {
        binding.photoGrid.selectedContentIds.addAll(realSelectedIds)
    }

    override fun removeSelectedIds(selectedIds: Collection<Int>) {
        // toSet turns each removeAll membership check into a set lookup when the argument is a
        // list.
        binding.photoGrid.selectedContentIds.removeAll(selectedIds.toSet())
    }

    companion object {
        private const val ARG_QUERY = "arg_query"

        @JvmStatic
        fun createIntent(context: Context, params: QueryParams): Intent =
            Intent(context, ContentsActivity::class.java).putExtra(ARG_QUERY, params)

        @JvmStatic
        fun start(context: Context, params: QueryParams) {
            context.startActivity(createIntent(context, params))
        }
    }
}
