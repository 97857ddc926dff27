/*
 * Holds the edited selection for one album, or for a folder when isAlbum is false.
 */
package app.content3

import model.AlbumUser

class ShareInfo(
    val albumId: Int,
    val userItems: List<AlbumUser>,
    val isAlbum : Boolean
)
