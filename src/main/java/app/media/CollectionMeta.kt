/*
 * Shared holder for the chosen phone album; null means no album has been chosen yet.
 */
package app.media

import com.elmera.commons.model.storage.local.GalleryAlbum

/**
 * The phone album chosen for a manual upload: the folder screen sets it and the file screen lists
 * its media. One instance lives in the view-model registry.
 */
class CollectionMeta {
    var album: GalleryAlbum? = null
}
