/*
 * Text matches and filters found elsewhere arrive as DisplayItem lists or a single item, the
 * applied filters' contents as a ContentsState followed by DailyUpdateChange updates, and
 * suggestions as Tag lists.
 */
package app.search.processor

import app.base.items.ContentsState
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Tag

/**
 * What the search engine delivers: the matches of the typed text, the filters found for a query
 * from elsewhere, the contents of the applied filters and their changes, and the suggested tags.
 */
interface SearchListener {
    fun onSearchResults(items: List<DisplayItem>)

    fun onSearchItem(item: DisplayItem)

    fun onSearchItems(items: List<DisplayItem>)

    fun onContentDaily(contents: ContentsState)

    fun onDailyChange(change: DailyDataHolder.DailyUpdateChange)

    fun onSuggestedTags(tags: List<Tag>)
}
