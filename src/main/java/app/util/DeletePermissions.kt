/*
 * Decides whether the current user may delete a set of contents, using UserShare rows that link
 * the current user to each content owner.
 */
package app.util

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.UserShare
import io.realm.Realm
import queries.whereIn

object DeletePermissions {

    private fun findUserShare(realm: Realm, ownerId: Int): UserShare? {
        return realm.where(UserShare::class.java)
            .equalTo("user_id", CurrentUser.userId)
            .equalTo("owner_id", ownerId)
            .findFirst()
    }

    fun checkDeletePermissions(
        realm: Realm,
        selectedContentIds: Collection<Int>,
        forContainsCheck: Boolean
    ): Boolean {
        val usersToDisplay = CurrentUser.usersToDisplay

        // When a single gallery is shown, its owner decides first: the user's own gallery allows
        // deletion at once, and another owner's gallery needs a share with delete permission
        // before the per-item checks run.
        if (!forContainsCheck && usersToDisplay.size == 1) {
            // User's own content
            val ownerId = usersToDisplay.first()
            if (ownerId == CurrentUser.userId) return true

            // Check permissions
            val userShare = findUserShare(realm, ownerId)
            if (userShare == null || !userShare.hasDeletePermission()) {
                return false
            }
        }

        // Load selected content
        val contents = realm.where(Content::class.java)
            .whereIn("id", selectedContentIds.toTypedArray())
            .equalTo("visible", true)
            .distinct("user_id")
            .findAll()

        // Check permissions per shared user id
        contents.map { content -> content.userId }
            .filterNot { ownerId -> ownerId == CurrentUser.userId }
            .forEach { ownerId ->
                val userShare = findUserShare(realm, ownerId)
                // Every owner other than the current user among the visible selected items must
                // have shared with delete permission. For items of users 3 and 7 viewed by user 3,
                // only the share from owner 7 is checked.
                if (userShare == null || !userShare.hasDeletePermission()) {
                    return false
                }
            }

        return true
    }

    @JvmStatic
    fun canDeleteSelection(realm: Realm, selectedContentIds: Collection<Int>): Boolean {
        return checkDeletePermissions(realm, selectedContentIds, false)
    }

}
