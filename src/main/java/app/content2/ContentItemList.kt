/*
 * Holds a mutable list of content items and lets callers read, insert, remove or replace entries
 * by position; replacing wraps the given Content in a new ContentItem.
 */
package app.content2

import app.base.items.ContentItem
import com.elmera.commons.database.model.Content

class ContentItemList(private val items: MutableList<ContentItem>) {

    fun getItems() = items

    fun get(index: Int) = items[index]

    fun insert(index: Int, contentItem: ContentItem) {
        items.add(index, contentItem)
    }

    fun removeAt(index: Int) {
        items.removeAt(index)
    }

    fun replaceContent(index: Int, content: Content) {
        items[index] = ContentItem(content)
    }
}
