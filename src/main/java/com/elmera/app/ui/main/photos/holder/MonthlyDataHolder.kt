/*
 * Keeps month groups of content items ordered newest month first, and turns add, remove, insert
 * and update requests into change objects carrying the month position and, where relevant, the
 * item position. Months are found by matching year and month, and items inside a month by content
 * id. A month group is dropped when its last item is removed. insertContentAt reads each existing
 * item's takenAt through a Realm query to place new content within a month.
 */
package com.elmera.app.ui.main.photos.holder

import com.elmera.commons.database.model.Content
import app.gallery.list.PhotoGroup
import io.realm.Realm
import app.base.items.ContentItem

class MonthlyDataHolder(
    val items: MutableList<PhotoGroup>
) {

    //
    // Updates to internal data.
    //

    /**
     * Insert sorted by date, newest month first.
     */
    private fun insertMonthSorted(monthContent: PhotoGroup): Int {
        for (i in 0 until items.size) {
            val group = items[i]
            // year * 100 + month orders by year, then month, since month stays below 100. Example:
            // year 1 month 12 gives 112 and year 2 month 1 gives 201, so the later group sorts
            // first.
            if (group.year * 100 + group.month < monthContent.year * 100 + monthContent.month) {
                items.add(i, monthContent)
                return i
            }
        }
        items.add(monthContent)
        return items.size - 1
    }

    private fun indexOfContent(
        monthPhotos: PhotoGroup, content: Content
    ): Int {
        for (i in 0 until monthPhotos.items.size) {
            // Iterate over Item & check if it is the one of the Content.
            val item = monthPhotos.items[i]
            // Matches by id only, so changed fields on the content still find its entry; -1 when
            // absent.
            if (content.id == item.id) {
                return i
            }
        }
        return -1
    }

    //
    //  Positions.
    //

    @Throws(PositionNotFoundException::class)
    private fun findMonth(
        content: Content
    ): PhotoGroup {
        val indexToDeleteMonth = indexOfMonthFor(content)
        if (indexToDeleteMonth == -1) {
            // The message lists every available year and month to show why no group matched.
            throw PositionNotFoundException(
                "Failed to find month position for " +
                        "year=${content.takenYear} and month=${content.takenMonth}, " +
                        "available months" +
                        " [${items.map { "year=${it.year} and month=${it.month}" }.joinToString { it }}]"
            )
        }
        return items[indexToDeleteMonth]
    }

    private fun indexOfMonthForItem(pictureItem: ContentItem) = indexOfMonth(
        pictureItem.takenYear, pictureItem.takenMonth
    )

    fun indexOfMonthFor(content: Content) = indexOfMonth(
        content.takenYear, content.takenMonth
    )

    private fun indexOfMonth(year: Int, month: Int) = items.indexOfFirst {
        // month is compared after toInt(), as groups store it as a Byte (see addContent).
        it.year == year && it.month.toInt() == month
    }

    //
    // Data management.
    //

    fun removeContent(
        contentItem: ContentItem
    ): MonthlyDeletionChange {
        val indexOfMonth = indexOfMonthForItem(contentItem)
        val yearMonthPhotos = items[indexOfMonth]

        val photos = yearMonthPhotos.items
        // Finds the group by the item's year and month, then removes the item from that group's
        // own list.
        photos.remove(contentItem)

        // Remove month if no more content.
        if (photos.isEmpty()) {
            // Once the last item is gone the whole month is dropped; the returned position then
            // names the removed month and the list is empty.
            items
                .removeAt(indexOfMonth)
        }
        // The remaining items are copied into a new list, so later edits to the group do not alter
        // the returned change.
        return MonthlyDeletionChange(
            indexOfMonth, ArrayList<ContentItem>(photos)
        )
    }

    fun addContent(content: Content): MonthlyInsertionChange {
        // Builds a group holding only this content and places it with insertMonthSorted; the
        // returned position is where it landed.
        val monthContent = PhotoGroup(
            content.takenMonth.toByte(), content.takenYear
        )
        monthContent.addItem(ContentItem(content))
        val indexMonthInsertion = insertMonthSorted(monthContent)
        return MonthlyInsertionChange(
            indexMonthInsertion, monthContent
        )
    }

    fun insertContentAt(
        indexOfMonth: Int, insertedContent: Content, realm: Realm
    ): MonthlyInsertionItemChange {
        // Only computes the position; the group's item list is not changed here.
        val items = this.items[indexOfMonth].items
        var indexOfItemInMonth = -1
        // Looks for the first item whose stored Content is older than the inserted one; that index
        // is where the new item belongs. Example: takenAt values 9, 7, 4 and inserted 5 give index
        // 2. If a stored Content is not found, the scan stops early.
        for (i in 0 until items.size) {
            val item = items[i]
            val realmContent =
                realm.where(Content::class.java).equalTo(
                    "id", item.id
                ).findFirst() ?: break
            if (realmContent.takenAt < insertedContent.takenAt) {
                indexOfItemInMonth = i
                break
            }
        }
        // No older item found, or the scan stopped early: place after the last item.
        if (indexOfItemInMonth == -1) {
            indexOfItemInMonth = items.size
        }
        return MonthlyInsertionItemChange(
            indexOfMonth, indexOfItemInMonth, ContentItem(insertedContent)

        )
    }

    @Throws(PositionNotFoundException::class)
    fun updateContent(content: Content): MonthlyUpdateChange {
        // Throws PositionNotFoundException when no group matches; the month index is then looked
        // up again for the change.
        val monthToUpdate = findMonth(content)
        val indexMonthToUpdate =
            indexOfMonthFor(content)
        // May be -1 when the content is not among the month's items.
        val indexContentToUpdate = indexOfContent(
            monthToUpdate, content
        )
        return MonthlyUpdateChange(
            indexMonthToUpdate,
            indexContentToUpdate,
            ContentItem(content)
        )
    }

    //
    // Changes.
    //

    data class MonthlyDeletionChange(
        val position: Int,
        val items: List<ContentItem>
    )

    data class MonthlyInsertionChange(val position: Int, val item: PhotoGroup)

    data class MonthlyInsertionItemChange(
        val monthPosition: Int, val itemPosition: Int, val item: ContentItem
    )

    data class MonthlyUpdateChange(
        val monthPosition: Int, val itemPosition: Int, val item: ContentItem
    )

    //
    // Errors.
    //

    class PositionNotFoundException(
        message: String
    ) : Exception(message)

}
