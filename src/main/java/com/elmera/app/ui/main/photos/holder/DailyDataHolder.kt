/*
 * Keeps a flat list of daily header rows and content rows for a photo grid, together with a second
 * list that maps each content position to that content's row in the flat list. Each insert, remove
 * or update edits both lists and returns a change object with the affected row position, so a
 * caller can apply the same edit elsewhere. Inserts and removals first edit dailyItems, then shift
 * the later mappings in dailyItemsIndexes by the number of rows added or removed, then recompute
 * the start and end positions stored on the headers from the touched row onward. Headers are
 * created when new content starts a day not already next to it, and dropped when their only item
 * goes.
 */
package com.elmera.app.ui.main.photos.holder

import android.content.Context
import android.os.Bundle
import com.elmera.commons.database.model.Content
import app.gallery.list.ContentDailyHeader
import app.gallery.list.GalleryItem
import app.base.items.ContentItem
import photo.content.PhotoGrouping
import app.util.ContentHeaders
import java.text.DateFormat

/**
 * dailyItems mixes header rows (isContentMissing) and content rows; dailyItemsIndexes holds one
 * entry per content item, giving the dailyItems row of the k-th item.
 */
class DailyDataHolder(
    val dailyItems: MutableList<GalleryItem>,
    private val dailyItemsIndexes: MutableList<Int>
) {

    //
    // Updates to internal data.
    //

    private fun insertIndexAndShift(indexInMonth: Int, indexInDailyItems: Int, insertionCount: Int) {
        // Records the new item's row at position indexInMonth, then moves every later mapping by
        // insertionCount, because the inserted header and item push those rows that far. Example:
        // mappings [1, 3], inserting header plus item as position 1 with the item at row 3 gives
        // [1, 3, 3], then [1, 3, 5].
        dailyItemsIndexes.add(indexInMonth, indexInDailyItems)
        for (i in (indexInMonth + 1) until dailyItemsIndexes.size) {
            dailyItemsIndexes[i] += insertionCount
        }
    }

    /**
     * Drops the mapping of the removed position and pulls every later mapping back by
     * elementsRemovedCount, which is 1 for the item alone and 2 when its header went too. Example:
     * [1, 3, 5] removing position 1 with count 2 gives [1, 5], then [1, 3].
     */
    private fun removeIndexAndShift(
        indexInMonth: Int, elementsRemovedCount: Int
    ) {
        dailyItemsIndexes.removeAt(indexInMonth)
        for (i in indexInMonth until dailyItemsIndexes.size) {
            dailyItemsIndexes[i] -= elementsRemovedCount
        }
    }

    // Insertion.

    private fun createDailyHeader(
        content: Content, contentItem: ContentItem, context: Context, contentParts: String
    ): GalleryItem {
        // The header label uses the LONG date format, while the contentParts passed in, stored on
        // both header and item, come from the MEDIUM format built in insertItem.
        val dailyHeader = ContentDailyHeader(
            PhotoGrouping.formatDate(
                contentItem, context, DateFormat.LONG
            )
        )
        return GalleryItem(
            dailyHeader,
            content.takenYear,
            content.takenMonth,
            content.takenDay,
            content.takenAt,
            contentParts
        )
    }

    // Removal.

    private fun isHeaderAlone(indexToUpdate: Int): Boolean {
        // True when the row above the item is a header and the row below is past the end or
        // another header, meaning the item is its day's only entry. Needs indexToUpdate >= 1, as
        // every content row follows a header.
        return dailyItems[indexToUpdate - 1].isContentMissing &&
                (indexToUpdate == dailyItems.size - 1 || dailyItems[indexToUpdate + 1].isContentMissing)
    }

    //
    // Data updates logic.
    //

    // Static update positions.

    private fun updateHeaderPositions(indexToUpdate: Int) {
        // Find the header.
        val dailyHeader = ContentHeaders.findHeaderBefore(indexToUpdate, dailyItems)
        // Walks every row from the found header to the end: each header gets contentStartPosition
        // one past itself and becomes current, and each content row sets the current header's
        // contentEndPosition to its own row. Example: rows [H, a, b, H, c] give the first header
        // 1..2 and the second 4..4. Rows before the found header are skipped.
        if (dailyHeader != null) {
            val indexHeaderInList = dailyItems.indexOf(dailyHeader)
            var indexDailyHeaderIterator = indexHeaderInList
            dailyItems.forEachIndexed { index, galleryItem ->
                if (index < indexHeaderInList) {
                    return@forEachIndexed
                }
                if (galleryItem.isContentMissing) {
                    galleryItem.header.contentStartPosition = index + 1
                    // We are now targeting next header.
                    indexDailyHeaderIterator = index
                } else {
                    dailyItems[indexDailyHeaderIterator].header.contentEndPosition = index
                }
            }
        }
    }

    //
    // Data management.
    //

    fun removeItem(indexInDailyItems: Int): DailyDeletionChange {
        var removedItemCount = 1
        var updatedIndexToRemoveForGrid = indexAt(indexInDailyItems)
        // We need the previous item to check if we should remove the header dailyHeader too.
        if (isHeaderAlone(updatedIndexToRemoveForGrid)) {
            // We need to remove the header too.
            removedItemCount += 1
            // The item is alone under its header, so the removal starts one row earlier, at the
            // header.
            updatedIndexToRemoveForGrid -= 1
        }
        dailyItems.removeAt(updatedIndexToRemoveForGrid)
        if (removedItemCount == 2) {
            // After the first removeAt the item has slid into the same row, so removing at that
            // index again deletes it. Example: rows [H, a, H, b], mappings [1, 3]; removing
            // position 1 finds b alone, rows 2 and 3 go, leaving [H, a] and mappings [1].
            dailyItems.removeAt(updatedIndexToRemoveForGrid)
        }
        removeIndexAndShift(indexInDailyItems, removedItemCount)
        updateHeaderPositions(updatedIndexToRemoveForGrid)
        return DailyDeletionChange(updatedIndexToRemoveForGrid, removedItemCount)
    }

    @Throws(PositionNotFoundException::class)
    fun insertItem(
        indexWhereToInsert: Int, content: Content, context: Context
    ): DailyInsertionChange {
        val contentItem = ContentItem(content)
        val contentParts = PhotoGrouping.formatDate(
            contentItem, context, DateFormat.MEDIUM
        )
        val item = GalleryItem(
            contentItem, content.takenAt, contentParts
        )
        // Collects the rows added, header first, for the returned change; its size, 1 or 2, is
        // also the shift applied to later mappings.
        val items = ArrayList<GalleryItem>(2)
        // Empty, insert both.
        if (dailyItems.isEmpty()) {
            val header = createDailyHeader(
                content, contentItem, context, contentParts
            )
            dailyItems.add(header)
            items.add(header)

            dailyItems.add(item)
            items.add(item)

            // The new item becomes position 0 at row 1, right after its header.
            insertIndexAndShift(0, 1, items.size)
            updateHeaderPositions(0)

            return DailyInsertionChange(0, items)
        }
        // Insert first element.
        if (indexWhereToInsert == 0) {
            // Row 1 is the current first content row, so a header is added only when the new
            // content falls on a different day than it.
            if (!dailyItems[1].content.isSameDay(contentItem)) {
                val header = createDailyHeader(
                    content, contentItem, context, contentParts
                )
                dailyItems.add(0, header)
                items.add(header)
            }

            dailyItems.add(1, item)
            items.add(item)

            insertIndexAndShift(0, 1, items.size)
            // The change starts at row 0 when a new header was added and at row 1 otherwise, the
            // item under the existing header.
            updateHeaderPositions(2 - items.size)
            return DailyInsertionChange(2 - items.size, items)
        }
        // Insert last element.
        if (indexWhereToInsert == dailyItemsIndexes.size) {
            // The change is reported from the first appended row, while indexInDailyItems ends on
            // the item row, one further when a header is appended first.
            val insertionDailyItemIndex = dailyItems.size
            var indexInDailyItems = dailyItems.size

            // Header needed if not the same day.
            if (!dailyItems.last().content.isSameDay(contentItem)) {
                val header = createDailyHeader(
                    content, contentItem, context, contentParts
                )
                dailyItems.add(header)
                items.add(header)
                indexInDailyItems += 1
            }

            dailyItems.add(item)
            items.add(item)

            // Appended at the end, so no later mappings exist to shift.
            insertIndexAndShift(
                indexWhereToInsert, indexInDailyItems, items.size
            )
            updateHeaderPositions(insertionDailyItemIndex)

            return DailyInsertionChange(
                insertionDailyItemIndex, items
            )
        }
        // Else : Insert somewhere in the list.
        for (i in indexWhereToInsert until dailyItems.size) {
            // Scans rows from indexWhereToInsert for the first content row older than the new
            // content; the new item goes just ahead of it.
            val galleryItem = dailyItems[i]
            // Skip headers.
            if (galleryItem.isContentMissing) {
                continue
            }
            if (galleryItem.takenAt < content.takenAt) {
                // Insert before the first element having less than current takenAt.
                var indexToInsert = i

                // If the day is the same, we just insert it before.
                if (galleryItem.content.isSameDay(contentItem)) {
                    // Same day as that older row: insert right before it, under the same header.
                    dailyItems.add(indexToInsert, item)
                    items.add(item)
                    insertIndexAndShift(indexWhereToInsert, indexToInsert, items.size)
                    updateHeaderPositions(i)
                    return DailyInsertionChange(i, items)
                }

                // If the item before the next header is the same day, we just insert it before that header.

                when {
                    // Row i - 1 is taken as the older row's day header, so row i - 2 ends the
                    // previous day. Example: rows [H, a, H, b] and content on a's day but newer
                    // than b give i = 3; row 1 matches and the item goes to row 2, closing a's
                    // group.
                    dailyItems[i - 2].content.isSameDay(contentItem) -> {
                        indexToInsert = i - 1
                        dailyItems.add(indexToInsert, item)
                        items.add(item)
                        insertIndexAndShift(indexWhereToInsert, indexToInsert, items.size)
                    }
                    else -> {
                        // Else we insert header + item
                        indexToInsert = i - 1

                        val header = createDailyHeader(
                            content, contentItem, context, contentParts
                        )
                        // Otherwise a new day starts between the two groups: header at i - 1 and
                        // item at i, both ahead of the older day's header.
                        dailyItems.add(indexToInsert, header)
                        items.add(header)

                        dailyItems.add(indexToInsert + 1, item)
                        items.add(item)

                        insertIndexAndShift(indexWhereToInsert, indexToInsert + 1, items.size)
                    }
                }

                updateHeaderPositions(indexToInsert)

                return DailyInsertionChange(indexToInsert, items)
            }
        }
        // Reached when no content row from indexWhereToInsert onward is older than the new
        // content.
        throw PositionNotFoundException(
            "Failed to find position to insert item in $indexWhereToInsert, size is ${dailyItems.size}"
        )
    }

    fun updateItem(
        indexWhereToUpdate: Int, content: Content, context: Context
    ): DailyUpdateChange {
        val indexToUpdate = indexAt(indexWhereToUpdate)
        val item = GalleryItem.fromContent(
            context, content
        )
        // Replaces the content row in place; row count, headers and mappings stay unchanged.
        dailyItems[indexToUpdate] = item
        return DailyUpdateChange(
            indexToUpdate, item
        )
    }

    //
    // Positions.
    //

    private fun indexAt(monthGridPosition: Int) = dailyItemsIndexes[monthGridPosition]

    //
    // Changes.
    //

    data class DailyDeletionChange(val position: Int, val count: Int)

    data class DailyInsertionChange(val position: Int, val items: List<GalleryItem>)

    data class DailyUpdateChange(
        val position: Int, val item: GalleryItem
    ) {
        /**
         * Bundle sized for one entry, holding the new item under the key "content"; putParcelable
         * requires GalleryItem to be Parcelable.
         */
        val bundle = Bundle(1).apply {
            putParcelable("content", item)
        }
    }

    //
    // Errors.
    //

    class PositionNotFoundException(
        message: String
    ) : Exception(message)

}
