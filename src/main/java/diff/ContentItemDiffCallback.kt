package diff

import app.base.items.ContentItem
import ha.BaseDiffCallback

/**
 * Compares lists of contents using the shared diff logic of BaseDiffCallback.
 */
class ContentItemDiffCallback(newList: List<ContentItem>, oldList: List<ContentItem>)
    : BaseDiffCallback<ContentItem>(newList, oldList)
