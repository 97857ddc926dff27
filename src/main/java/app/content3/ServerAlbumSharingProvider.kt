/*
 * Reads album and folder sharing state from Realm and pushes share changes to the server. Albums
 * are tracked through AlbumFolderAlbum rows and folders through AlbumFolderShare rows, and a
 * folder copy is read through its originalFolderId. syncShares diffs the selection in ShareInfo
 * against the stored shares and builds a share request, an unshare request or both. It reports the
 * outcome through ShareCompletionObserver, which turns the counts into a share kind with
 * resolveShareKind. Realm is queried while each method runs, while the network call runs on the io
 * scheduler.
 */
package app.content3

import app.network.error.ApiError
import app.network.error.ErrorCallback
import app.util.CurrentUser
import app.util.MonumentApiClient
import executors.BackgroundExecutor
import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumFolder
import com.elmera.commons.database.model.AlbumFolderAlbum
import com.elmera.commons.database.model.AlbumFolderShare
import com.elmera.commons.database.model.User
import com.elmera.commons.model.album.ShareAlbumRequest
import com.elmera.commons.model.album.folder.ShareFolderRequest
import io.realm.Realm
import queries.QueryHelper
import model.AlbumUser
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ServerAlbumSharingProvider(): ItemRepository {


    /**
     * Null when no album has this id or it has no parent folder. Only the first parent folder is used.
     */
    private fun findParentFolderId(realm: Realm, albumId: Int): Int? {
        return realm.where(Album::class.java)
            .equalTo("id", albumId)
            .findFirst()
            ?.parentFolder
            ?.firstOrNull()
            ?.id
    }


    /**
     * Returns null when both lists are empty, so the caller sends nothing. When both are
     * non-empty, the unshare call starts only after the share call completes, so a share failure
     * means the unshare is never sent.
     */
    private fun buildAlbumShareCall(
        networkHelper: MonumentApiClient,
        albumId: Int,
        addedIds: List<Int>,
        removedIds: List<Int>
    ): Completable? {
        val sharedRequest = if (addedIds.isNotEmpty()) {
            ShareAlbumRequest().also { request ->
                request.setAlbumIds(listOf(albumId))
                request.setUserIds(addedIds)
            }
        } else null

        val unshareRequest = if (removedIds.isNotEmpty()) {
            ShareAlbumRequest().also { request ->
                request.setAlbumIds(listOf(albumId))
                request.setUserIds(removedIds)
            }
        } else null

        return when {
            sharedRequest != null && unshareRequest != null -> {
                networkHelper.addressStore.albumApi.shareAlbum(sharedRequest)
                    .andThen(networkHelper.addressStore.albumApi.unshareAlbum(unshareRequest))
            }
            sharedRequest != null -> {
                networkHelper.addressStore.albumApi.shareAlbum(sharedRequest)
            }
            unshareRequest != null -> {
                networkHelper.addressStore.albumApi.unshareAlbum(unshareRequest)
            }
            else -> null
        }
    }

    /**
     * Both branches leave out the current user. A folder copy
     * resolves to its originalFolderId so both read the same rows. Throws if no folder has this
     * id.
     */
    private fun loadSharedUserIds(realm: Realm, shareInfo: ShareInfo): List<Int> {
        val ids = mutableListOf<Int>()

        if (shareInfo.isAlbum) {
            val relations = realm.where(AlbumFolderAlbum::class.java)
                .equalTo("album_id", shareInfo.albumId)
                .notEqualTo("user_id", CurrentUser.userId).findAll()
            for (relation in relations) ids.add(relation.getUserId())
        } else {
            val folder = realm.where(AlbumFolder::class.java)
                .equalTo("id", shareInfo.albumId).findFirst()
            val folderId = folder!!.originalFolderId ?: shareInfo.albumId
            val shares = realm.where(AlbumFolderShare::class.java).equalTo("folder_id", folderId)
                .notEqualTo("user_id", CurrentUser.userId).findAll()
            for (share in shares) ids.add(share.getUserId())
        }

        return ids
    }

    /**
     * Has the same shape as buildAlbumShareCall but uses folder requests, whose constructor takes
     * the user ids first and the folder ids second.
     */
    private fun buildFolderShareCall(
        networkHelper: MonumentApiClient,
        albumId: Int,
        addedIds: List<Int>,
        removedIds: List<Int>
    ): Completable? {
        val folderId = albumId

        val sharedRequest = if (addedIds.isNotEmpty()) {
            ShareFolderRequest(addedIds, listOf(folderId))
        } else null

        val unshareRequest = if (removedIds.isNotEmpty()) {
            ShareFolderRequest(removedIds, listOf(folderId))
        } else null

        return when {
            sharedRequest != null && unshareRequest != null -> {
                networkHelper.addressStore.albumApi.shareFolder(sharedRequest)
                    .andThen(networkHelper.addressStore.albumApi.unshareFolder(unshareRequest))
            }
            sharedRequest != null -> {
                networkHelper.addressStore.albumApi.shareFolder(sharedRequest)
            }
            unshareRequest != null -> {
                networkHelper.addressStore.albumApi.unshareFolder(unshareRequest)
            }
            else -> null
        }
    }

    /**
     * Resolves the album's first parent folder and maps a copy to its originalFolderId. It then
     * reports whether any share row exists for that folder, including a row for the current user.
     */
    private fun isFolderShared(realm: Realm, albumId: Int): Boolean {
        val parentFolderId = findParentFolderId(realm, albumId)
        val folder = realm.where(AlbumFolder::class.java)
            .equalTo("id", parentFolderId).findFirst()
        val folderId = folder?.originalFolderId ?: parentFolderId

        return realm.where(AlbumFolderShare::class.java)
            .equalTo("folder_id", folderId).findFirst() != null
    }


    /**
     * Lists every user with an AlbumFolderAlbum row for the album, including the current user,
     * each with photo and video counts from createUserItem.
     */
    override fun loadAlbumUsers(realm: Realm, albumId: Int): List<AlbumUser> {
        val userIds = realm.where(AlbumFolderAlbum::class.java)
            .equalTo("album_id", albumId).findAll()
            .map { it.getUserId() }
            .toTypedArray()

        return QueryHelper.whereIn(realm.where(User::class.java), "id", userIds).findAll()
            .map { createUserItem(it, albumId) }
    }

    /**
     * Lists all users except the current one. A user is pre-checked when a share row already links
     * them to the album, or to the folder or its original when isAlbum is false. In the folder
     * branch, the folder lookup throws if no folder has albumId.
     */
    override fun loadSelectableUsers(realm: Realm, albumId: Int, isAlbum: Boolean): List<AlbumUser> {
        return realm.where(User::class.java)
            .notEqualTo("id", CurrentUser.userId).findAll()
            .map { user ->
                val isSelected = if (isAlbum) {
                    realm.where(AlbumFolderAlbum::class.java)
                        .equalTo("album_id", albumId)
                        .equalTo("user_id", user.id).findFirst() != null
                } else {
                    val folderId = realm.where(AlbumFolder::class.java)
                        .equalTo("id", albumId).findFirst()!!.originalFolderId ?: albumId
                    realm.where(AlbumFolderShare::class.java)
                        .equalTo("folder_id", folderId)
                        .equalTo("user_id", user.id).findFirst() != null
                }
                AlbumUser(user, isSelected)
            }
    }

    /**
     * True when at least one user other than the current one is linked to the album by an
     * AlbumFolderAlbum row.
     */
    override fun isAlbumShared(realm: Realm, albumId: Int): Boolean {
        return realm.where(AlbumFolderAlbum::class.java)
            .equalTo("album_id", albumId)
            .notEqualTo("user_id", CurrentUser.userId).findFirst() != null
    }

    /**
     * For folders, the names come from the share rows of the folder or its original, minus the
     * current user.
     */
    override fun getSharedUserNames(realm: Realm, albumId: Int, isAlbum: Boolean): List<String> {
        val userIds: Array<Int> = if (isAlbum) {
            realm.where(AlbumFolderAlbum::class.java)
                .equalTo("album_id", albumId)
                .notEqualTo("user_id", CurrentUser.userId).findAll()
                .map { it.getUserId() }.toTypedArray()
        } else {
            val albumFolderId = realm.where(AlbumFolder::class.java)
                .equalTo("id", albumId).findFirst()?.originalFolderId ?: albumId
            val userIds = realm.where(AlbumFolderShare::class.java)
                .equalTo("folder_id", albumFolderId)
                .notEqualTo("user_id", CurrentUser.userId).findAll()
                .map { it.getUserId() }.toMutableList()
            val albumFolderShares = realm.where(AlbumFolderShare::class.java)
                .equalTo("folder_id", albumFolderId)
                .count()
            // The current user is among the shares, so the folder owner is listed instead
            if (albumFolderShares.toInt() != userIds.size){
                // If the folder has no ownerId, the current user's id is added instead. For
                // example, 3 share rows with 2 other users give 3 != 2, so one id is appended.
                userIds.add(
                    realm.where(AlbumFolder::class.java)
                    .equalTo("id", albumId)
                    .findFirst()!!.ownerId ?: CurrentUser.userId
                )
            }
            userIds.toTypedArray()
        }

        return QueryHelper.whereIn(realm.where(User::class.java), "id", userIds).findAll()
            .map { it.name }
    }

    override fun syncShares(
        networkHelper: MonumentApiClient,
        realm: Realm,
        shareInfo: ShareInfo,
        doOnComplete: (shareType: Int) -> Unit,
        doOnError: (error: ApiError) -> Unit
    ) {
        // Only items that are still checked form the new share set, and their order does not
        // matter for the diff.
        val selectedUserIds = shareInfo.userItems
            .filter { it.isSelected }
            .map { it.userId }


        val originalSharedIds = loadSharedUserIds(realm, shareInfo)
        // Example: stored [2, 3] and selected [3, 4] give removedIds [2] and addedIds [4]. minus
        // drops every occurrence of a listed value.
        val removedIds = originalSharedIds.minus(selectedUserIds).toList()
        val addedIds = selectedUserIds.minus(originalSharedIds).toList()

        val shareCall: Completable? = if (shareInfo.isAlbum) {
            buildAlbumShareCall(networkHelper, shareInfo.albumId, addedIds, removedIds)
        } else {
            buildFolderShareCall(networkHelper, shareInfo.albumId, addedIds, removedIds)
        }

        // When nothing changed, shareCall is null, so no request is made and neither callback
        // runs. Otherwise the request runs on the io scheduler and the observer's callbacks run on
        // BackgroundExecutor's scheduler.
        shareCall?.subscribeOn(Schedulers.io())
            ?.observeOn(BackgroundExecutor.scheduler())
            ?.subscribe(ShareCompletionObserver(
                    existingIds = originalSharedIds,
                    addedIds = addedIds,
                    removedIds = removedIds,
                    doOnComplete = doOnComplete,
                    doOnError = doOnError
            ))
    }

    override fun isAlbumShareable(realm: Realm, albumId: Int): Boolean {
        val isShared = isFolderShared(realm, albumId)
        // Shareable means no share row exists for the album's parent folder.
        return isShared.not()
    }

    /**
     * Holds the lists captured when the call was built, so the share kind reflects the Realm state
     * at that moment rather than later changes.
     */
    class ShareCompletionObserver(
        private val existingIds: List<Int>,
        private val addedIds: List<Int>,
        private val removedIds: List<Int>,
        private val doOnComplete: (shareType: Int) -> Unit,
        private val doOnError: (error: ApiError) -> Unit
    ) : ErrorCallback() {

        override fun onSuccess() {
            // The diff in syncShares makes added ids absent from existingIds and removed ids
            // present in it. For example, 2 + 1 - 1 = 2 gives share kind 2.
            val currentCount = existingIds.size + addedIds.size - removedIds.size
            doOnComplete(resolveShareKind(existingIds.size, currentCount))
        }

        override fun onApiError(error: ApiError) {
            doOnError(error)
        }
    }
}
