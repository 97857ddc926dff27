package diff

import com.elmera.commons.model.storage.local.GalleryMedia
import ha.BaseDiffCallback

/**
 * Compares the phone's media of the upload file list using the shared diff logic of BaseDiffCallback.
 */
class MediaDiffCallback(newList: List<GalleryMedia>, oldList: List<GalleryMedia>)
    : BaseDiffCallback<GalleryMedia>(newList, oldList)
