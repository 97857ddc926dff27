/*
 * Shows the recently deleted content list: attaching a view reads its selected ids and starts
 * ContentLoader, whose loaded list is kept in items, and detaching releases the loader. The
 * delete, restore and delete-all actions each check connectivity, call the content API, and report
 * the outcome through the view. A view must be attached before deleting or restoring the
 * selection, since the ids are read there.
 */
package app.contents2

import actions.ActionHandler
import app.base.items.ContentItem
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import io.reactivex.schedulers.Schedulers
import executors.BackgroundExecutor
import app.util.MonumentApiClient

class ContentListPresenter(private val networkHelper: MonumentApiClient,
        private val contentProcessor: ContentLoader)
    : RealmPresenter<RecentlyDeletedView>(), ActionHandler<ContentItem>, RecentlyDeletedListener<List<ContentItem>> {

    /**
     * Assigned only in attachView, so calling deleteSelected or restoreSelected before the first
     * attach throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedContentIds: Set<Int>
    /**
     * Replaced as a whole by onItemsLoaded and read by onItemClick, itemCount and the empty
     * checks.
     */
    private val items = ArrayList<ContentItem>()

    override fun detachView() {
        super.detachView()
        contentProcessor.release()
    }

    override fun attachView(view: RecentlyDeletedView) {
        super.attachView(view)
        selectedContentIds = view.getSelectedIds()
        contentProcessor.load(this)
    }


    /*Delete selected content */
    fun deleteSelected() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        // The id set is copied into an ArrayList for the request, which runs on the io scheduler,
        // while callbacks run on BackgroundExecutor's scheduler.
        networkHelper.addressStore.contentApi().removeFromGallery(ArrayList(selectedContentIds)).subscribeOn(Schedulers.io()).observeOn(BackgroundExecutor.scheduler()).subscribe(object : ErrorCallback() {
            override fun onComplete() {
                view?.onItemsRemoved(selectedContentIds)
                // if all items delete, set empty to true
                view?.setEmpty(items.size - selectedContentIds.size == 0)
                view?.hideProgress()
            }

            override fun onApiError(e: ApiError) {
                view?.showResult(e)
            }
        })
    }

    fun restoreSelected() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        networkHelper.addressStore.contentApi().restoreContents(ArrayList(selectedContentIds)).subscribeOn(Schedulers.io()).observeOn(BackgroundExecutor.scheduler()).subscribe(object : ErrorCallback() {
            override fun onComplete() {
                view?.onItemsRemoved(selectedContentIds)
                // With 5 loaded items and 5 selected ids, 5 - 5 == 0 marks the list empty, which
                // holds only if every selected id is among the loaded items.
                view?.setEmpty(items.size - selectedContentIds.size == 0)
                view?.hideProgress()
            }

            override fun onApiError(e: ApiError) {
                view?.showResult(e)
            }
        })
    }

    fun deleteAll() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        networkHelper.addressStore.contentApi().clearHistory().subscribeOn(Schedulers.io()).observeOn(BackgroundExecutor.scheduler()).subscribe(object : ErrorCallback() {
            override fun onComplete() {
                // Every item is gone after this call, so empty is always set.
                view?.setEmpty(true)
                view?.hideProgress()
            }

            override fun onApiError(e: ApiError) {
                view?.showResult(e)
            }
        })

    }

    override fun onItemsLoaded(contents: List<ContentItem>) {
        items.clear()
        items.addAll(contents)
        view?.showItems(contents)

    }

    override fun onItemLongClick(item: ContentItem): Boolean {
        return false
    }

    override fun onItemClick(item: ContentItem) {
        // Passes the whole loaded list and the clicked item's position, and indexOf gives -1 for
        // an item not found in items.
        view?.let { it.openGallery(items, items.indexOf(item))
        }
    }

    override fun onItemChanged(position: Int) {
        view?.refreshItem(position)
    }

    /**
     * Counts the last delivered load, because deletes and restores do not remove entries from
     * items.
     */
    val itemCount: Int
        get() = items.size
}
