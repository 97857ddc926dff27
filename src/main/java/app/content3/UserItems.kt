/*
 * Builds share-list entries from Realm data and maps share counts before and after a change to a
 * result code. createUserItem counts a user's photos and videos in one album and marks the user
 * selected when that total is above zero, so content of other types is not counted.
 */
package app.content3

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.User
import com.elmera.commons.model.content.ContentTypeHelper
import io.realm.RealmResults
import queries.QueryHelper
import model.AlbumUser

fun createUserItem(user: User, albumId: Int): AlbumUser {
    val realm = user.getRealm()

    val album: Album? = realm.where(Album::class.java)
        .equalTo("id", albumId).findFirst()

    // A missing album leaves userContents null, so both counts fall back to 0 and the user is not
    // selected.
    val userContents: RealmResults<Content>? = album?.content
        ?.where()
        ?.equalTo("user_id", user.getId())
        ?.findAll()

    val photoCount: Int? = userContents
        ?.where()
        ?.let { QueryHelper.whereIn(it, "type", ContentTypeHelper.PHOTO_TYPES) }?.count()?.toInt() ?: 0

    val videoCount: Int? = userContents
        ?.where()
        ?.let { QueryHelper.whereIn(it, "type", ContentTypeHelper.VIDEO_TYPES) }?.count()?.toInt() ?: 0

    val isSelected = (photoCount ?: 0) + (videoCount ?: 0) >0

    return AlbumUser(user, isSelected, photoCount ?: 0, videoCount ?: 0)
}

/**
 * Returns 0 when sharing starts, 1 when it ends, 2 when it continues with other users and -1 otherwise.
 */
fun resolveShareKind(sharedBefore: Int, sharedAfter: Int): Int = when {
    // For example, 0 before and 2 after give 0, while 0 and 0 give -1.
    sharedBefore == 0 && sharedAfter > 0  -> 0
    sharedBefore != 0 && sharedAfter == 0 -> 1
    sharedBefore != 0 && sharedAfter != 0 -> 2
    else -> -1
}
