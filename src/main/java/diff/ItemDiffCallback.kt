package diff

import app.gallery.list.GalleryItem
import ha.BaseDiffCallback

/**
 * Compares the photo grid's rows (date headers and contents) using the shared diff logic of BaseDiffCallback.
 */
class ItemDiffCallback(newList: List<GalleryItem>, oldList: List<GalleryItem>)
    : BaseDiffCallback<GalleryItem>(newList, oldList)
