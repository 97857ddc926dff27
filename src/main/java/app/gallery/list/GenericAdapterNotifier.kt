package app.gallery.list

import app.base.items.ContentItem
import com.elmera.app.widgets.recycler.PhotoGrid
import executors.BackgroundExecutor

/**
 * Forwards single-item changes and full replacements to the grid's generic adapter. Each public
 * method posts to BackgroundExecutor, and the private counterpart edits the item list before
 * sending the matching notification. changeItem only notifies, so the item at that position must
 * already hold its new data.
 */
class GenericAdapterNotifier(private val photoGrid: PhotoGrid) {

    private val genericAdapter = photoGrid.genericAdapter

    fun changeItem(position: Int) {
        BackgroundExecutor.getInstance().post {
            changeItemOnUi(position)
        }
    }

    fun insertItem(position: Int, item: ContentItem) {
        BackgroundExecutor.getInstance().post {
            insertItemOnUi(position, item)
        }
    }

    fun removeItem(position: Int) {
        BackgroundExecutor.getInstance().post {
            removeItemOnUi(position)
        }
    }

    fun replaceItems(items: List<ContentItem>) {
        BackgroundExecutor.getInstance().post {
            replaceItemsOnUi(items)
        }
    }

    private fun changeItemOnUi(position: Int) {
        genericAdapter?.notifyItemChanged(position)
    }

    private fun insertItemOnUi(position: Int, item: ContentItem) {
        // The list is changed before the notify, so the adapter reports the new count when it
        // handles the insertion.
        genericAdapter?.items?.add(position, item)
        genericAdapter?.notifyItemInserted(position)
    }

    private fun removeItemOnUi(position: Int) {
        genericAdapter?.items?.removeAt(position)
        genericAdapter?.notifyItemRemoved(position)
    }

    private fun replaceItemsOnUi(data: List<ContentItem>) {
        // This replaces the whole list, unlike the in-place edits above.
        genericAdapter?.submitList(data)
    }

}
