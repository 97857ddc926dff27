/*
 * Applies MonthlyDataHolder changes to the grid's monthly adapter, whose rows are month groups
 * that each hold a nested item list. Month insertion and removal edit the adapter's list and
 * notify that row. Nested insertions add to a month's own list and then redraw the whole month
 * row. A single-item update skips the adapter data and writes straight into the bound view of the
 * visible month row. Each public method posts its work to BackgroundExecutor, and the adapter
 * reference is fixed at construction.
 */
package app.gallery.list

import com.elmera.app.ui.main.photos.holder.MonthlyDataHolder
import com.elmera.app.widgets.recycler.PhotoGrid
import executors.BackgroundExecutor
import logging.Logger

class MonthlyGenericNotifier(private val photoGrid: PhotoGrid) {

    private val monthlyAdapter = photoGrid.monthlyAdapter

    fun insertMonthlyItem(change: MonthlyDataHolder.MonthlyInsertionChange) {
        BackgroundExecutor.getInstance().post {
            insertMonthlyItemOnUi(change)
        }
    }

    fun updateMonthlyItem(change: MonthlyDataHolder.MonthlyUpdateChange) {
        BackgroundExecutor.getInstance().post {
            updateMonthlyItemOnUi(change)
        }
    }

    fun insertNestedItem(change: MonthlyDataHolder.MonthlyInsertionItemChange) {
        BackgroundExecutor.getInstance().post {
            insertNestedItemOnUi(change)
        }
    }

    fun applyMonthChange(change: MonthlyDataHolder.MonthlyDeletionChange) {
        BackgroundExecutor.getInstance().post {
            applyMonthChangeOnUi(change)
        }
    }

    fun replaceMonthlyData(items: List<PhotoGroup>) {
        BackgroundExecutor.getInstance().post {
            replaceMonthlyDataOnUi(items)
        }
    }

    private fun insertMonthlyItemOnUi(change: MonthlyDataHolder.MonthlyInsertionChange) {
        monthlyAdapter?.items?.add(change.position, change.item)
        monthlyAdapter?.notifyItemInserted(change.position)
    }

    private fun updateMonthlyItemOnUi(change: MonthlyDataHolder.MonthlyUpdateChange) {
        // month rows are only shown in view type 1
        if (photoGrid.currentViewType != 1) return

        // The holder is null when the month row is not currently bound, and the update is then
        // skipped.
        val holder = photoGrid.findViewHolderForAdapterPosition(change.monthPosition) as MonthlyAdapter.MonthViewHolder?
        val binder = holder?.binding
        // An item position of -1 carries no item to update.
        if (change.itemPosition != -1 && binder != null) {
            val view = binder.monthlyItemView
            view?.setItem(change.itemPosition, change.item)
        }
    }

    private fun insertNestedItemOnUi(change: MonthlyDataHolder.MonthlyInsertionItemChange) {
        val months = monthlyAdapter?.items
        if (months != null) {
            // A month index outside 0 until size is logged and ignored: with 3 months, index 3 is
            // rejected.
            if (months.isEmpty() || change.monthPosition < 0 || months.size <= change.monthPosition) {
                Logger.warn("Inconsistency detected in monthly data")
            } else {
                val items = months[change.monthPosition]?.items
                if (items != null) {
                    // Insertion goes before an existing item or at the end (an older content than
                    // every one of its month); a position past the end is inconsistent.
                    if (items.size >= change.itemPosition) {
                        // A month with 4 items accepts positions 0 to 4, and 4 appends.
                        items.add(change.itemPosition, change.item)
                    } else {
                        Logger.warn("Inconsistency detected in monthly data")
                    }
                }
            }
        }
        // The row is redrawn even when the insertion was rejected, unless monthPosition is -1.
        if (change.monthPosition != -1)
            monthlyAdapter?.notifyItemChanged(change.monthPosition)
    }

    private fun applyMonthChangeOnUi(change: MonthlyDataHolder.MonthlyDeletionChange) {
        // An empty item list removes the whole month row. Otherwise the row is only redrawn and
        // the adapter list is left unchanged.
        if (change.items.isEmpty()) {
            monthlyAdapter?.items?.removeAt(change.position)
            monthlyAdapter?.notifyItemRemoved(change.position)
        } else
            monthlyAdapter?.notifyItemChanged(change.position)
    }

    private fun replaceMonthlyDataOnUi(items: List<PhotoGroup>) {
        monthlyAdapter?.submitList(items)
    }
}
