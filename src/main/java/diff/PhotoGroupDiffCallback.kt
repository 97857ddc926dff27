package diff

import app.gallery.list.PhotoGroup
import ha.BaseDiffCallback

/**
 * Compares the monthly list's groups using the shared diff logic of BaseDiffCallback.
 */
class PhotoGroupDiffCallback(newList: List<PhotoGroup>, oldList: List<PhotoGroup>)
    : BaseDiffCallback<PhotoGroup>(newList, oldList)
