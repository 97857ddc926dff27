/*
 * Deletes the current user's contents by id in an asynchronous Realm transaction, either removing
 * the rows outright or stamping them with a deletion time.
 */
package app.util

import com.elmera.commons.database.model.Content
import app.util2.CollectionUtils.toIntegerArray
import io.realm.Realm
import queries.whereIn

object ContentDeleter {

    private fun deleteContentsInTransaction(
        contentIds: List<Int>,
        deletedAt: Int,
        realm: Realm
    ) {
        realm.where(Content::class.java)
            .whereIn("id", toIntegerArray(contentIds))
            .equalTo("user_id", CurrentUser.userId)
            .findAll().also { contents ->
                if (deletedAt == 0) {
                    contents.deleteAllFromRealm()
                } else {
                    contents.forEach { it.deletedAt = deletedAt }
                }
            }
    }

    @JvmStatic
    fun deleteContents(realm: Realm, contentIds: List<Int>, deletedAt: Int) {
        realm.executeTransactionAsync { deleteContentsInTransaction(contentIds, deletedAt, it) }
    }
}
