/*
 * Walks the daily header and content items of a gallery list. Headers store an inclusive start and
 * end of their content range. updateHeaderState uses the lookups here to keep a header's selected
 * flag equal to whether all items in that range are selected.
 */
package app.util

import app.base.items.ContentItem
import app.gallery.list.ContentDailyHeader
import app.gallery.list.GalleryItem

object ContentHeaders {

    fun forEachItemInHeaderRange(
        header: ContentDailyHeader,
        headerPosition: Int,
        actions: (adapterPosition: Int, lastItem: Boolean) -> Unit
    ) {
        var position = header.contentStartPosition
        val lastPosition = header.contentEndPosition
        // Adapter positions start just after the header, so start 5, end 7 and header 4 call
        // actions with (5,false), (6,false) and (7,true).
        var adapterPosition = headerPosition + 1
        if (position > lastPosition) return
        while (true) {
            actions.invoke(adapterPosition, position == lastPosition)
            if (position < lastPosition) {
                position++
                adapterPosition++
            } else break
        }
    }

    fun findHeaderBefore(position: Int, data: List<GalleryItem>): GalleryItem? {
        if (data.isEmpty()) return null
        // Otherwise it scans backward from position - 1 and returns the first item with
        // isContentMissing, or null.
        if (position == 0) return data[0]
        return (position - 1 downTo 0).map { data[it] }
            .firstOrNull { it.isContentMissing }
    }

    fun findHeaderOf(contentItem: ContentItem, data: List<GalleryItem>): GalleryItem? {
        var header: GalleryItem? = null
        // Tracks the latest header seen and stops at the matching content, so with no match the
        // last header in the list is returned.
        run loop@{
            data.forEach { item ->
                item.header?.let { header = item }
                item.content?.let { content ->
                    if (content.id == contentItem.id) {
                        return@loop
                    }
                }
            }
        }
        return header
    }

    fun updateHeaderState(
        contentItem: ContentItem,
        data: List<GalleryItem>,
        notifyItemChanged: (position: Int) -> Unit
    ) {
        val header = findHeaderOf(contentItem, data) ?: return
        val headerData = header.header!!
        val allContentItemsSelected = areAllItemsSelected(headerData, data)
        if (headerData.isSelected != allContentItemsSelected) {
            headerData.isSelected = allContentItemsSelected
            notifyItemChanged.invoke(data.indexOf(header))
        }
    }

    fun areAllItemsSelected(
        header: ContentDailyHeader,
        data: List<GalleryItem>
    ): Boolean {
        var position = header.contentStartPosition
        val lastPosition = header.contentEndPosition
        // The range bounds index data directly, and an empty range counts as all selected.
        if (position > lastPosition) return true
        while (true) {
            if (!data[position].content!!.isSelected) return false
            if (position < lastPosition) {
                position++
            } else break
        }
        return true
    }

}
