/*
 * Declares the lookups by content id or date, plus content loading and item creation, that a
 * gallery page needs about what it shows.
 */
package app.details

import app.base.items.ContentItem

/**
 * What a gallery page asks about the content it shows; ContentDetailsPresenter answers from the
 * local database.
 */
interface ContentDetailsView {
    fun isDeleted(contentId: Int): Boolean

    fun isOptimized(id: Int): Boolean

    fun loadContent(id: Int)

    fun hasLocation(contentId: Int): Boolean

    fun hasContentOnDate(date: Long): Boolean

    fun createContentItem(contentId: Int): ContentItem
}
