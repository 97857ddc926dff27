/*
 * Answers album-sharing questions from the local Realm and pushes share changes to the server.
 * Local reads go through AlbumShare rows keyed by album_id and through the album's owner id.
 * syncShares diffs the selected users against those rows and turns the difference into at most one
 * share call and one unshare call. It reports the outcome through callbacks once the network work
 * completes.
 */
package app.content3

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumShare
import com.elmera.commons.database.model.User
import com.elmera.commons.model.album.ShareAlbumRequest
import queries.QueryHelper
import executors.BackgroundExecutor
import io.realm.Realm
import model.AlbumUser
import app.network.error.ApiError
import app.network.error.ErrorCallback
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.util.CurrentUser
import app.util.MonumentApiClient

class RealmAlbumSharingRepository : ItemRepository {

    /**
     * Throws a NullPointerException if no Album with this id is stored, so callers need the album
     * to exist locally.
     */
    private fun getAlbumOwnerId(realm: Realm, albumId: Int): Int {
        val query = realm.where(Album::class.java)
        return query
                .equalTo("id", albumId)
                .findFirst()!!
                .getUserId()
    }


    private fun getSharedUserIds(realm: Realm, albumId: Int): List<Int> {
        val query = realm.where(AlbumShare::class.java)
        return query
                .equalTo("album_id", albumId)
                .findAll()
                .map { it.getUserId() }
    }

    /**
     * Returns null when both lists are empty. When both are present, the unshare request runs only
     * after the share request completes, and an error in the share stops the chain.
     */
    private fun createShareCompletable(networkHelper: MonumentApiClient, albumId: Int, userIdsToShare: List<Int>, userIdsToUnshare: List<Int>): Completable? {
        val shareRequest = if (userIdsToShare.isNotEmpty()) ShareAlbumRequest().also {
            it.setAlbumIds(listOf(albumId))
            it.setUserIds(userIdsToShare)
        } else null
        val unshareRequest = if (userIdsToUnshare.isNotEmpty()) ShareAlbumRequest().also {
            it.setAlbumIds(listOf(albumId))
            it.setUserIds(userIdsToUnshare)
        } else null
        return if (shareRequest != null && unshareRequest != null) {
            networkHelper.getAddressStore().albumService().shareAlbum(shareRequest)
                    .andThen(networkHelper.getAddressStore().albumService().unshareAlbum(unshareRequest))
        } else if (shareRequest != null) {
            networkHelper.getAddressStore().albumService().shareAlbum(shareRequest)
        } else if (unshareRequest != null) {
            networkHelper.getAddressStore().albumService().unshareAlbum(unshareRequest)
        } else null
    }


    override fun loadAlbumUsers(realm: Realm, albumId: Int): List<AlbumUser> {
        val sharedUserIds = getSharedUserIds(realm, albumId)
        // The owner is appended to the shared users, so the result lists the owner along with
        // everyone the album is shared with.
        val allUsers = ArrayList(sharedUserIds).also { it.add(getAlbumOwnerId(realm, albumId)) }
        val userQuery = realm.where(User::class.java)
        return QueryHelper.whereIn(userQuery, "id", allUsers.toTypedArray())
                .findAll()
                .map { createUserItem(it, albumId) }
    }

    override fun loadSelectableUsers(realm: Realm, albumId: Int, isAlbum: Boolean): List<AlbumUser> {
        val query = realm.where(User::class.java)
        // The current user is left out, and each remaining user costs one AlbumShare lookup to
        // mark whether the album is already shared with them.
        return query
                .notEqualTo("id", CurrentUser.userId)
                .findAll()
                .map {
                    val shareQuery = realm.where(AlbumShare::class.java)
                    val shared = shareQuery
                            .equalTo("album_id", albumId)
                            .equalTo("user_id", it.getId())
                            .findFirst() != null

                    AlbumUser(it, shared)
                }
    }

    override fun isAlbumShared(realm: Realm, albumId: Int): Boolean {
        return realm.where(AlbumShare::class.java)
                .equalTo("album_id", albumId)
                .findFirst() != null
    }

    override fun getSharedUserNames(realm: Realm, albumId: Int, isAlbum: Boolean): List<String> {
        val sharedUserIds = getSharedUserIds(realm, albumId)
        val userQuery = realm.where(User::class.java)
        return QueryHelper.whereIn(userQuery, "id", sharedUserIds.toTypedArray())
                .findAll()
                .map { it.getName() }
    }

    /**
     * Always shareable, whatever the album.
     */
    override fun isAlbumShareable(realm: Realm, albumId: Int): Boolean {
        return true
    }

    override fun syncShares(
            networkHelper: MonumentApiClient,
            realm: Realm,
            shareInfo: ShareInfo,
            doOnComplete: (Int) -> Unit,
            doOnError: (ApiError) -> Unit

    ) {
        val selectedUserIds = shareInfo.userItems.filter { it.isSelected }.map { it.userId }
        val sharedUserIds = getSharedUserIds(realm, shareInfo.albumId)
        // For stored shares [1, 2] and selection [2, 3], user 1 is unshared, user 3 is shared and
        // user 2 is untouched.
        val userIdsToUnshare = sharedUserIds.minus(selectedUserIds).toList()
        val userIdsToShare = selectedUserIds.minus(sharedUserIds).toList()
        val completable =
                createShareCompletable(networkHelper, shareInfo.albumId, userIdsToShare, userIdsToUnshare) ?: return

        // The request runs on the IO scheduler, and the callbacks are delivered on the background
        // executor's scheduler.
        completable.subscribeOn(Schedulers.io())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(object : ErrorCallback() {
                    override fun onComplete() {
                        // The new count is derived rather than re-read: with 2 stored shares, 1
                        // added and 1 removed, it is 2 + 1 - 1 = 2. resolveShareKind gets the old
                        // and new counts.
                        val newSize = sharedUserIds.size + userIdsToShare.size - userIdsToUnshare.size
                        doOnComplete(resolveShareKind(sharedUserIds.size, newSize))
                    }

                    override fun onApiError(error: ApiError) {
                        doOnError(error)
                    }
                })
    }

}
