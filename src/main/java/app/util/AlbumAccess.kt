/*
 * Answers permission questions about content and albums from Realm data and the current user.
 * Managing content in an album is allowed if the user owns the album, passes
 * DeletePermissions.checkDeletePermissions with its flag set to true for the given ids, or added
 * at least one of those ids to that album. The checks run in that order and stop at the first
 * true. Single-id variants wrap the id in a list and delegate.
 */
package app.util

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumContent
import app.util2.CollectionUtils
import io.realm.Realm
import queries.QueryHelper

object AlbumAccess {

    @JvmStatic
    fun canManageContents(realm: Realm, contentIds: Collection<Int>, albumId: Int): Boolean {
        return isAlbumOwner(realm, albumId)
                || canAccessContents(realm, contentIds)
                || isAnyContentInAlbumAddedByUser(realm, contentIds, albumId)
    }

    private fun isAlbumOwner(realm: Realm, albumId: Int): Boolean {
        // The album must exist; a missing id makes the !! throw.
        val album = realm.where(Album::class.java).equalTo("id", albumId).findFirst()!!
        return album.userId == CurrentUser.userId
    }

    @JvmStatic
    fun isAnyContentInAlbumAddedByUser(
        realm: Realm,
        contentIds: Collection<Int>,
        albumId: Int
    ): Boolean {
        // Ownership is checked again here. Otherwise it counts AlbumContent rows matching any
        // given id, this album and the current user as adder. For example, ids [4, 7] where only 7
        // was added by the user to this album give a count of 1 and return true.
        return isAlbumOwner(realm, albumId) || QueryHelper
            .whereIn(realm.where(AlbumContent::class.java), "content_id", CollectionUtils.toIntegerArray(contentIds))
            .equalTo("album_id", albumId)
            .equalTo("added_by", CurrentUser.userId)
            .count() > 0
    }

    @JvmStatic
    fun canManageContent(realm: Realm, contentId: Int, albumId: Int): Boolean {
        return canManageContents(realm, listOf(contentId), albumId)
    }

    @JvmStatic
    fun canAccessContent(realm: Realm, contentId: Int): Boolean {
        return canAccessContents(realm, listOf(contentId))
    }

    @JvmStatic
    fun canAccessContents(realm: Realm, contentIds: Collection<Int>): Boolean {
        return DeletePermissions.checkDeletePermissions(realm, contentIds, true)
    }

    @JvmStatic
    fun isContentInAlbumAddedByUser(
        realm: Realm,
        contentId: Int,
        albumId: Int
    ): Boolean {
        return isAnyContentInAlbumAddedByUser(realm, listOf(contentId), albumId)
    }
}
