package diff

import com.elmera.commons.model.storage.local.GalleryAlbum
import ha.BaseDiffCallback

/**
 * Compares the phone's gallery albums of the upload folder list using the shared diff logic of BaseDiffCallback.
 */
class AlbumDiffCallback(newList: List<GalleryAlbum>, oldList: List<GalleryAlbum>)
    : BaseDiffCallback<GalleryAlbum>(newList, oldList)
