/*
 * Search screen: typed text is matched by SearchPresenter, a chosen result becomes a filter chip,
 * and the filtered content appears in a selectable photo grid with share, edit, download and
 * delete actions. Text changes go to presenter.search and come back through showSearchResults into
 * the result list. A picked result goes to addFilter, and the presenter then drives the grid
 * through showContents, showContentGrid and hideContentGrid. The injected ContentObservables holds
 * the flags that data binding, the options menu and the back key all read, and its isEmpty flag is
 * used here as the selection-mode flag. A SearchQuery passed in the intent is applied at startup.
 */
package com.elmera.app.ui.main.browse.search

import actions.ActionHandler
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentOptionsDialog
import com.elmera.app.ui.contents.edit.ContentsEditActivity
import com.elmera.app.ui.download.ContentDownloadActivity
import com.elmera.app.ui.gallery.GalleryActivity
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.app.ui.share.ContentShareState
import com.elmera.app.ui.share.v2.ContentShareBottomDialog
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Tag
import app.base.items.ContentItem
import app.base.items.ContentObservables
import app.base.items.ContentsState
import app.databinding.ActivitySearchBinding
import app.binding.SelectionViewModel
import app.editor.GalleryViewModel
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.search.processor.DisplayItem
import search.SearchAdapter
import search.SearchChipsAdapter
import search.SearchPresenter
import app.search.processor.SearchQuery
import search.SearchView
import search.SuggestedTagsAdapter
import app.widgets.grid.SelectionListener
import app.util.ContentCountFormatter
import app.util.KeyboardUtils
import app.util.NumberFormatter
import app.util.PullDownTouchListener

/**
 * Implements SearchView so the presenter can drive this screen, and ContentOptionsDialog.Listener
 * so the options dialog's actions come back here.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchView, ContentOptionsDialog.Listener {

    /**
     * Set by hideContentGrid and cleared by showContentGrid; onPrepareOptionsMenu hides the
     * options item while it is true.
     */
    private var gridHidden: Boolean = false

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var galleryViewModel: GalleryViewModel

    @Inject
    lateinit var contentsEditViewModel: SelectionViewModel

    @Inject
    lateinit var contentOptionsViewModel: ContentObservables

    @Inject
    lateinit var contentShareViewModel: ContentShareState

    @Inject
    lateinit var preferenceStore: PreferenceStore

    /**
     * Main-looper handler used only for the delayed progress post; hideProgress and onStop remove
     * all its callbacks, so a late post cannot show progress after results arrive or after the
     * screen stops.
     */
    private lateinit var handler: Handler

    private lateinit var searchChipsAdapter: SearchChipsAdapter

    private lateinit var searchAdapter: SearchAdapter

    private lateinit var suggestedTagsAdapter: SuggestedTagsAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_search
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything below, so the lateinit fields are filled before use;
        // reading one earlier would throw UninitializedPropertyAccessException.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setSubtitle(getString(R.string.browse_search))

        handler = Handler(Looper.getMainLooper())

        searchAdapter = SearchAdapter(presenter)
        binding.setViewModel(contentOptionsViewModel)
        binding.header.setViewModel(contentOptionsViewModel)
        binding.header.setMainNavigator(presenter)
        binding.personRecycler.adapter = searchAdapter

        // Starts outside selection mode; onEditModeChanged and onBackPressed treat isEmpty as the
        // selection-mode flag.
        contentOptionsViewModel.isEmpty.set(false)

        suggestedTagsAdapter = SuggestedTagsAdapter(presenter)
        binding.albumRecycler.adapter = suggestedTagsAdapter
        // Suggested tags are requested once here and arrive later through showSuggestedTags.
        presenter.loadSuggestedTags()

        setupSearchInput()

        binding.searchBar.input.requestFocus()

        // Dragging the grid down moves the header text by the drag offset. setMaxOffset caps that
        // offset at the photo_count_dimen dimension, truncated to whole pixels.
        val defaultTouchListener = PullDownTouchListener.createDefault(binding.photoGrid) {
            binding.dateText.translationY = it
        }
        defaultTouchListener.setMaxOffset(resources.getDimension(R.dimen.photo_count_dimen).toInt())
        binding.photoGrid.setOnTouchListener(defaultTouchListener)

        // The callbacks refer to searchChipsAdapter itself, which is assigned before any click can
        // arrive. A tap removes that filter, while a long press adds the item again and resets to
        // the initial state.
        searchChipsAdapter = SearchChipsAdapter(object : ActionHandler<DisplayItem> {
            override fun onItemLongClick(item: DisplayItem): Boolean {
                searchChipsAdapter.addItem(item)
                showInitialState()
                return true
            }

            override fun onItemClick(item: DisplayItem) {
                removeFilter(item)
            }
        })
        binding.recycler.adapter = searchChipsAdapter

        binding.photoGrid.setHandler(presenter)
        binding.photoGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls of at least one pixel hide the keyboard; scrolling up or
                // sideways leaves it open.
                if (dy >= 1) {
                    KeyboardUtils.hideKeyboardDelayed(binding.searchBar.input)
                }
            }
        })
        binding.photoGrid.setOnSelectionStateChangedListener(object : SelectionListener {
            // Each selection change recomputes the option flags and puts the count in the
            // subtitle, e.g. three ids give selected_content formatted with 3.
            // invalidateOptionsMenu then reruns onPrepareOptionsMenu with the new flags.
            override fun onSelectionChanged(selectedIds: Collection<Int?>) {
                updateOptionsState(selectedIds.isNotEmpty())
                setSubtitle(getString(R.string.selected_content, NumberFormatter.formatNumber(this@SearchActivity, selectedIds.size.toLong())))
                invalidateOptionsMenu()
            }

            // Entering selection mode hides the search card and chips and shows the current count.
            // Leaving restores them, clears the selection and restores the title. Both paths swap
            // the up icon and reset the option flags through updateOptionsState(false).
            override fun onEditModeChanged(inSelectionMode: Boolean) {
                binding.photoGrid.applySelectionMode(inSelectionMode, false)
                contentOptionsViewModel.isEmpty.set(inSelectionMode)

                if (inSelectionMode) {
                    binding.card.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                    setSubtitle(getString(R.string.selected_content, NumberFormatter.formatNumber(this@SearchActivity, binding.photoGrid.selectedContentIds.size.toLong())))
                } else {
                    binding.card.visibility = View.VISIBLE
                    binding.recycler.visibility = View.VISIBLE
                    binding.photoGrid.clearSelection()
                    setSubtitle(getString(R.string.browse_search))
                }

                supportActionBar?.setHomeAsUpIndicator(if (inSelectionMode) R.drawable.ic_close else R.drawable.ic_back)
                updateOptionsState(false)
                invalidateOptionsMenu()
            }
        })

        // A query from launchWithQuery is applied at once, and focus is dropped so the keyboard
        // does not open. Progress appears only if hideProgress has not run within 300 ms, since
        // hideProgress removes the pending post.
        val extras = intent.getParcelableExtra<SearchQuery>(Launcher.ARGS_SEARCH_QUERY)

        if (extras != null) {
            binding.searchBar.input.clearFocus()
            handler.postDelayed({ this.showProgress() }, 300)
            presenter.applyQuery(extras)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contents, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Finishing and restarting runs onCreate again with the new intent, so a new SearchQuery extra
     * is read and applied.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Restart the activity with the new intent
        finish()
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select_all -> {
                selectAll(true)
                invalidateOptionsMenu()
                return true
            }

            R.id.deselect_all -> {
                selectAll(false)
                invalidateOptionsMenu()
                return true
            }

            R.id.options -> {
                showContentOptions()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * select_all shows in selection mode while hasError is false, and deselect_all shows in
     * selection mode while hasError is true, which updateOptionsState sets when every item is
     * selected. The options item shows only outside selection mode, with the grid visible and no
     * filters. If the inflated menu lacks any of the three items, nothing is changed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val selectMenuItem = menu.findItem(R.id.select_all)
        val deselectMenuItem = menu.findItem(R.id.deselect_all)
        val optionsMenuItem = menu.findItem(R.id.options)
        val isMenuEmpty = contentOptionsViewModel.isEmpty.get()
        val hasError = contentOptionsViewModel.hasError.get()

        if (selectMenuItem != null && deselectMenuItem != null && optionsMenuItem != null) {
            selectMenuItem.isVisible = !hasError && isMenuEmpty
            deselectMenuItem.isVisible = hasError && isMenuEmpty
            optionsMenuItem.isVisible = !isMenuEmpty && !gridHidden && !presenter.hasFilters()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
        // Removes the pending delayed progress post so it cannot run while the activity is
        // stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFirstAction() {
        // The dialog is closed first; then grid selection mode is set to the opposite of isEmpty,
        // so from outside selection mode this enters it.
        dismissContentOptions()
        val isEmpty = contentOptionsViewModel.isEmpty.get()
        binding.photoGrid.setSelectionMode(!isEmpty)
        invalidateOptionsMenu()
    }

    override fun onSecondAction() {
    }

    /**
     * Removes both the chip and the presenter's filter. If other filters remain, clearResults
     * empties the grid; if none remain, the chip row hides and the initial state reloads. The menu
     * is rebuilt because the options item depends on hasFilters.
     */
    fun removeFilter(item: DisplayItem) {
        searchChipsAdapter.removeItem(item)
        presenter.deleteFilter(item)

        if (presenter.hasFilters()) {
            binding.recycler.visibility = View.VISIBLE
            clearResults()
        } else {
            binding.recycler.visibility = View.GONE
            showInitialState()
        }

        invalidateOptionsMenu()
    }

    /**
     * Re-calculate the state options
     */
    private fun updateOptionsState(hasError: Boolean) {
        // The argument is written to isLoading, while hasError comes from comparing the selected
        // id count with presenter.getContentCount(): 12 of 12 selected sets it true, and 11 of 12
        // sets it false.
        val canShare = presenter.canShare()
        val selectionMode = presenter.canSelect()

        contentOptionsViewModel.isLoading.set(hasError)
        contentOptionsViewModel.isSelectionMode.set(selectionMode)
        contentOptionsViewModel.canShare.set(canShare)
        contentOptionsViewModel.hasError.set(binding.photoGrid.selectedContentIds.size == presenter.getContentCount())
    }

    @SuppressLint("CheckResult")
    private fun setupSearchInput() {
        binding.searchBar.icon.setOnClickListener { view -> resetSearchView() }
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchBar.input)
                .subscribe { charSequence ->
                    searchAdapter.filter(charSequence.toString())

                    if (charSequence.isEmpty()) {
                        binding.searchBar.icon.visibility = View.GONE

                        if (!presenter.hasFilters()) {
                            binding.recycler.visibility = View.GONE
                            binding.bottomBar.visibility = View.VISIBLE
                        } else {
                            binding.recycler.visibility = View.VISIBLE
                            binding.bottomBar.visibility = View.GONE
                        }

                        binding.personRecycler.visibility = View.GONE
                        showSearchResults(emptyList())
                    } else {
                        binding.searchBar.icon.visibility = View.VISIBLE
                        binding.recycler.visibility = View.GONE
                        binding.personRecycler.visibility = View.VISIBLE
                        binding.bottomBar.visibility = View.GONE
                        presenter.search(charSequence.toString().trim())
                    }
                }
    }

    private fun showContentOptions() {
        val dialog = ContentOptionsDialog.newInstance()
        dialog.setRestricted(true)
        dialog.show(supportFragmentManager, ContentOptionsDialog.TAG)
    }

    private fun selectAll(selected: Boolean) {
        if (selected) {
            binding.photoGrid.refreshAdapters()
            updateOptionsState(true)
        } else {
            binding.photoGrid.clearSelection()
            updateOptionsState(false)
        }

        // Both branches end here, writing the grid's current selected count into the subtitle, so
        // after deselecting it reads 0.
        setSubtitle(getString(R.string.selected_content, NumberFormatter.formatNumber(this, binding.photoGrid.selectedContentIds.size.toLong())))
    }

    private fun dismissContentOptions() {
        // The cast to a nullable type yields null when no fragment has the tag, and only a visible
        // dialog is dismissed.
        val fragment = supportFragmentManager.findFragmentByTag(ContentOptionsDialog.TAG) as ContentOptionsDialog?

        if (fragment != null && fragment.isVisible) {
            fragment.dismiss()
        }
    }

    private fun clearResults() {
        // Empties the grid with an empty list and resets the input. The bottom bar is then hidden,
        // since resetSearchView may have shown it.
        binding.photoGrid.setDailyAdapterData(ArrayList(0))
        resetSearchView()
        binding.bottomBar.visibility = View.GONE
    }

    private fun setHeader(text: String) {
        binding.dateText.text = text
    }

    /**
     * Setting the text to null fires the text-change subscriber's empty branch. The code then sets
     * chip and bottom-bar visibility from hasFilters, moves focus off the input onto the
     * container, and empties the result adapter.
     */
    private fun resetSearchView() {
        binding.progressIndicator.hide()
        val searchInput = binding.searchBar.input
        searchInput.text = null
        binding.personRecycler.visibility = View.GONE

        if (!presenter.hasFilters()) {
            binding.recycler.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
        }

        binding.searchBar.input.clearFocus()
        binding.searchBar.container.requestFocus()
        searchAdapter.clearItems()
    }

    /**
     * Shows the initial view
     */
    private fun showInitialState() {
        // The presenter's query is cleared before the view resets. The progress indicator shown at
        // the end stays until showContents or hideContentGrid hides it.
        presenter.clearQuery()
        resetSearchView()
        binding.bottomBar.visibility = View.VISIBLE
        binding.progressIndicator.show()
    }

    override fun showContentGrid() {
        gridHidden = false
        invalidateOptionsMenu()
        binding.photoGrid.visibility = View.VISIBLE
        binding.selectionBar.visibility = View.GONE
    }

    /**
     * Selection mode is turned off before the grid hides. gridHidden removes the options item, and
     * INVISIBLE keeps the grid's layout space while selectionBar takes its place.
     */
    override fun hideContentGrid() {
        binding.progressIndicator.hide()
        binding.photoGrid.setSelectionMode(false)
        gridHidden = true
        invalidateOptionsMenu()
        binding.photoGrid.visibility = View.INVISIBLE
        binding.selectionBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        super.hideProgress()
        handler.removeCallbacksAndMessages(null)
    }

    override fun showContents(contentWrapper: ContentsState) {
        binding.progressIndicator.hide()
        // The grid receives the whole state, and the header shows a summary built from its photo
        // and video counts.
        binding.photoGrid.setDailyAdapterData(contentWrapper)

        val contentsSummary = ContentCountFormatter.getItemsSummary(this, contentWrapper.photoCount, contentWrapper.videoCount)
        setHeader(contentsSummary)
    }

    override fun showSearchResults(items: List<DisplayItem>) {
        searchAdapter.setItems(items)
    }

    override fun showSuggestedTags(items: List<Tag>) {
        suggestedTagsAdapter.submitList(items)
    }

    /**
     * A true result from addFilter means the filter was added, so the chips reload from
     * presenter.filters and the initial state restarts the search. A false result only clears the
     * input.
     */
    override fun onItemClick(item: DisplayItem) {
        KeyboardUtils.hideKeyboardDelayed(binding.searchBar.input)

        if (presenter.addFilter(item)) {
            searchChipsAdapter.setItems(presenter.filters)
            showInitialState()
        } else {
            resetSearchView()
        }
    }

    override fun clearSelection() {
        binding.photoGrid.setSelectionMode(false)
    }

    override fun onDailyUpdate(change: DailyDataHolder.DailyUpdateChange) {
        binding.photoGrid.updateDailyItem(change)
    }

    override fun openContentsEdit(contentIds: Array<Int>) {
        // The ids travel through the injected SelectionViewModel, not the intent, so they are set
        // before the activity starts.
        contentsEditViewModel.setSelectedIds(contentIds)
        ContentsEditActivity.start(this)
    }

    override fun openAlbumPicker() {
        AlbumPickerActivity.start(this, presenter.getContentIds())
    }

    override fun openDownload(contentIds: Collection<Int>) {
        ContentDownloadActivity.start(this, contentIds)
    }

    override fun confirmDelete(size: Int) {
        MonumentAlertDialog.Builder(this, "delete_content")
                .setTitle(R.string.photos_delete_content)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_delete)
                .setPositiveListener { dialog -> presenter.deleteSelectedContent() }
                .build()
                .showIn(this)
    }

    override fun openGallery(items: List<ContentItem>, index: Int) {
        // Items and start index are placed in galleryViewModel before GalleryActivity starts,
        // because the intent carries neither.
        galleryViewModel.setSelectedItems(items)
        galleryViewModel.selectedIndex = index
        GalleryActivity.start(this)
    }

    override fun shareContents(contentIds: Collection<Int>) {
        // Ids are placed in the shared ContentShareState before the bottom dialog is shown.
        contentShareViewModel.setSelectedIds(contentIds)
        ContentShareBottomDialog.show(supportFragmentManager)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun getSelectedContentIds(): MutableSet<Int?> {
        return binding.photoGrid.selectedContentIds
    }

    override fun onBackPressed() {
        // isEmpty is the selection-mode flag, so back first leaves selection mode through
        // clearSelection and only closes the screen when nothing is being selected.
        val isSelectionMode = contentOptionsViewModel.isEmpty.get()

        if (isSelectionMode) {
            clearSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun hasUpNavigation(): Boolean {
        return true
    }

    /**
     * launch opens an empty search, while launchWithQuery stores the SearchQuery under
     * ARGS_SEARCH_QUERY, which onCreate reads back with getParcelableExtra to start already
     * filtered.
     */
    companion object Launcher {
        const val ARGS_SEARCH_QUERY = "arg_search_query"

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }

        fun launchWithQuery(context: Context, query: SearchQuery) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(ARGS_SEARCH_QUERY, query)
            context.startActivity(intent)
        }

    }
}
