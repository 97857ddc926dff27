/*
 * Decides whether a selection of content ids includes any item owned by the current user, with a
 * shortcut for delete checks.
 */
package app.util

import com.elmera.commons.database.model.Content
import app.util2.CollectionUtils.toIntegerArray
import io.realm.Realm
import queries.whereIn

object ContentSelection {

    private fun hasOwnedSelection(
        realm: Realm,
        selectedContentIds: Collection<Int>,
        forContainsCheck: Boolean
    ): Boolean {
        val usersToDisplay = CurrentUser.usersToDisplay
        // The query runs for contains checks and whenever the displayed users are anything other
        // than exactly the current user. For deletes while only one's own gallery is shown, true
        // is returned without a query.
        if (forContainsCheck || usersToDisplay.size != 1 || usersToDisplay[0] != CurrentUser.userId) {
            return realm.where(Content::class.java)
                .whereIn("id", toIntegerArray(selectedContentIds))
                .equalTo("user_id", CurrentUser.userId)
                .findFirst() != null
        }
        // User selected their own content
        return true
    }

    @JvmStatic
    fun containsOwnedContent(realm: Realm, selectedContentIds: Collection<Int>): Boolean {
        return hasOwnedSelection(realm, selectedContentIds, true)
    }

    @JvmStatic
    fun containsOwnedContentForDelete(
        realm: Realm,
        selectedContentIds: Collection<Int>
    ): Boolean {
        return hasOwnedSelection(realm, selectedContentIds, false)
    }

}
