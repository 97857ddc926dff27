/*
 * Applies incremental changes from DailyDataHolder to the daily adapter of a PhotoGrid. Each
 * public method posts its work to BackgroundExecutor. The matching private method then edits the
 * adapter's item list in place and sends the RecyclerView notification for that same range, so the
 * adapter's count stays in step with its list. A full replacement goes through submitList instead.
 */
package app.gallery.list

import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.app.widgets.recycler.PhotoGrid
import executors.BackgroundExecutor
import logging.Logger

/**
 * Notifies the changes in the incoming data for the Daily headers mode
 */
class DailyGenericNotifier(private val photoGrid: PhotoGrid) {

    /**
     * Read once at construction; if the grid has no daily adapter then, every change below is
     * skipped.
     */
    private val dailyAdapter = photoGrid.dailyAdapter

    fun replaceDailyItem(change: DailyDataHolder.DailyUpdateChange) {
        BackgroundExecutor.getInstance().post {
            replaceDailyItemOnUi(change)
        }
    }

    fun insertDailyItems(change: DailyDataHolder.DailyInsertionChange) {
        BackgroundExecutor.getInstance().post {
            insertDailyItemsOnUi(change)
        }
    }

    fun removeDailyItems(change: DailyDataHolder.DailyDeletionChange) {
        BackgroundExecutor.getInstance().post {
            removeDailyItemsOnUi(change)
        }
    }

    fun replaceDailyData(items: List<GalleryItem>) {
        BackgroundExecutor.getInstance().post {
            replaceDailyDataOnUi(items)
        }
    }

    private fun replaceDailyItemOnUi(change: DailyDataHolder.DailyUpdateChange) {
        val items = dailyAdapter?.items
        // An out-of-range position is dropped silently: with 5 items, position 5 does nothing.
        if (items != null && items.size > change.position) {
            items[change.position] = change.item
            // The change bundle is passed as the payload, so the bound row can refresh only what
            // changed.
            dailyAdapter?.notifyItemChanged(change.position, change.bundle)
        }
    }

    private fun insertDailyItemsOnUi(change: DailyDataHolder.DailyInsertionChange) {
        val items = dailyAdapter?.items
        if (items != null) {
            Logger.withTag("ContentProcessor").info(
                    "Insert ${change.items.size} items in the position ${change.position} to the list with the size ${items.size}")
            // Inserting at index equal to the list size appends to the end.
            items.addAll(change.position, change.items)
            dailyAdapter?.notifyItemRangeInserted(change.position, change.items.size)
        }
        // Selection is refreshed even when the adapter list is null.
        photoGrid.refreshSelection()
    }

    private fun removeDailyItemsOnUi(change: DailyDataHolder.DailyDeletionChange) {
        val items = dailyAdapter?.items
        items?.removeAt(change.position)

        // After the first removal the next item shifts into the same index, so position 3 with
        // count 2 removes the original items 3 and 4.
        if(change.count == 2) {
            items?.removeAt(change.position)
        }
        dailyAdapter?.notifyItemRangeRemoved(change.position, change.count)
    }

    private fun replaceDailyDataOnUi(data: List<GalleryItem>) {
        dailyAdapter?.submitList(data)
    }

}
