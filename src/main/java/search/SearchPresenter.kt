/*
 * Sits between the search processor and the screen. attachView starts the processor with this
 * presenter as its listener, and detachView stops it. Typed text and filter changes go to the
 * processor, and its callbacks push matches, suggested tags and the daily content state to the
 * view. The filter list is the processor's own mutable list, edited here in place. Every action on
 * picked contents reads the selection from the view again.
 */
package search

import actions.ActionHandler
import api.ApiService
import app.base.items.ContentItem
import app.base.items.ContentsState
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.search.processor.DisplayItem
import app.search.processor.SearchContentProcessor
import app.search.processor.SearchItemViewModel
import app.search.processor.SearchListener
import app.search.processor.SearchQuery
import app.search.processor.TagSearchHandler
import app.util.ContentDeleter
import app.util.MonumentApiClient
import com.elmera.app.ui.main.MainListener
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Tag
import com.elmera.commons.model.content.ContentDeleteResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The search screen's presenter over the search engine: typed text gives matches, a picked match
 * becomes a filter, the filters together pick the contents shown; the picked contents can be
 * edited, added to an album, downloaded, shared or deleted.
 */
class SearchPresenter(
    private val networkHelper: MonumentApiClient,
    private val processor: SearchContentProcessor
) : RealmPresenter<SearchView>(), SearchListener, SearchItemViewModel, TagSearchHandler,
    ActionHandler<ContentItem>, MainListener {

    /**
     * Holds the last daily data from the processor; canSelect, getContentCount and opening the
     * gallery rely on it.
     */
    private var contents: List<ContentItem> = emptyList()

    val filters: List<DisplayItem>
        get() = processor.getSearchItems()

    override fun attachView(view: SearchView) {
        super.attachView(view)
        // The view is attached first, so a callback fired while the processor starts already finds
        // it.
        processor.start(this)
    }

    override fun detachView() {
        super.detachView()
        // Callbacks that arrive between detaching and stopping find no view and are dropped by the
        // null-safe calls.
        processor.stop()
    }

    fun loadSuggestedTags() {
        processor.notifyTags()
    }

    fun search(text: String) {
        processor.submitQuery(text)
    }

    /** A search from elsewhere: its match becomes the one filter. */
    fun applyQuery(query: SearchQuery) {
        processor.searchWith(query)
    }

    override fun openSearch(name: String, type: Int) {
        applyQuery(SearchQuery(type, name))
    }

    fun hasFilters(): Boolean = filters.isNotEmpty()

    /** False when the item already filters the search. */
    fun addFilter(item: DisplayItem): Boolean {
        // This only edits the processor's list; nothing here reloads the contents for the new
        // filter.
        if (processor.getSearchItems().contains(item)) return false
        processor.getSearchItems().add(item)
        return true
    }

    fun deleteFilter(item: DisplayItem) {
        processor.getSearchItems().remove(item)
    }

    /** The typed text is done with: the filters' contents are loaded again, or none are shown. */
    fun clearQuery() {
        // With filters left, the processor reloads their contents; with none, the grid is hidden
        // instead.
        if (hasFilters()) processor.refreshResults() else view?.hideContentGrid()
    }

    fun getContentCount(): Int = contents.size

    /**
     * Copied from the view on every call; a detached view or a null selection gives an empty list.
     */
    fun getContentIds(): List<Int> = view?.selectedContentIds?.toList() ?: emptyList()

    fun canSelect(): Boolean = contents.isNotEmpty()

    fun canShare(): Boolean = getContentIds().isNotEmpty()

    fun deleteSelectedContent() {
        val ids = getContentIds()
        // With no connection, no request is sent, and the ids read just above are not used.
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        addDisposable(networkHelper.addressStore.service<ApiService>().deleteContents(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultCallback<ContentDeleteResponse>() {
                override fun onSuccess(response: ContentDeleteResponse) {
                    // The local rows are removed only after the device confirms, using the
                    // response's deletedAt value.
                    ContentDeleter.deleteContents(realm, ids, response.deletedAt)
                    view?.clearSelection()
                }

                override fun onApiError(error: ApiError) {
                    view?.showResult(error)
                }
            }))
    }

    // search results and filters

    override fun onItemClick(item: DisplayItem) {
        // A tapped result and an item chosen by the processor (onSearchItem) reach the view by the
        // same path.
        view?.onItemClick(item)
    }

    override fun onSearchResults(items: List<DisplayItem>) {
        view?.showSearchResults(items)
    }

    override fun onSearchItem(item: DisplayItem) {
        view?.onItemClick(item)
    }

    override fun onSearchItems(items: List<DisplayItem>) {
        // The list passed in is ignored, and the processor reloads from its own filter list.
        processor.refreshResults()
    }

    override fun onContentDaily(contents: ContentsState) {
        // The contents are stored even without a view, so counts and selection checks stay
        // current.
        this.contents = contents.dailyData
        val view = view ?: return
        view.hideProgress()
        // The grid's visibility follows the markers, not dailyData.
        if (contents.markers.isEmpty()) {
            view.hideContentGrid()
        } else {
            view.showContentGrid()
            view.showContents(contents)
        }
    }

    override fun onDailyChange(change: DailyDataHolder.DailyUpdateChange) {
        view?.onDailyUpdate(change)
    }

    override fun onSuggestedTags(tags: List<Tag>) {
        view?.showSuggestedTags(tags)
    }

    // the contents

    override fun onItemClick(item: ContentItem) {
        // indexOf relies on the item's equals and gives -1 for an item not in the last loaded
        // list.
        view?.openGallery(contents, contents.indexOf(item))
    }

    // the actions on the picked contents

    override fun onRefreshRequested() {
        // These callbacks route the selection's actions: onRefreshRequested opens the editor,
        // onDataChanged the album picker, onScrollToTop the download, onSelectionCleared the
        // share, and onPhotoSelected the delete confirmation.
        view?.openContentsEdit(getContentIds().toTypedArray())
    }

    override fun onDataChanged() {
        view?.openAlbumPicker()
    }

    override fun onScrollToTop() {
        view?.openDownload(getContentIds())
    }

    override fun onSelectionCleared() {
        view?.shareContents(getContentIds())
    }

    override fun onPhotoSelected() {
        view?.confirmDelete(getContentIds().size)
    }
}
