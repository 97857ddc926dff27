/*
 * Rebuilds the stored per-location content counts for a set of users. It selects visible content
 * with a non-null, non-zero location owned by those users and takes the distinct location ids. It
 * counts the matching content for each location, then replaces all stored count rows with the new
 * list in one transaction.
 */
package app.util

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.ContentLocationCount
import io.realm.Realm
import queries.QueryHelper

object LocationCounts {

    private fun saveLocationCounts(realm: Realm, usersToDisplay: Array<Int>) {
        val contentQ = realm.where(Content::class.java)
            .equalTo("visible", true)
            .notEqualTo("location_id", 0L)
            .isNotNull("location_id")

        val results = QueryHelper.whereIn(contentQ, "user_id", usersToDisplay).findAll()

        val distinctLocations = results.where().distinct("location_id").findAll()

        val counts = ArrayList<ContentLocationCount>()
        for (distinctLocation in distinctLocations) {
            val contentLocationCount = ContentLocationCount()
            // The query excludes null locations, so each distinct row carries a location id.
            contentLocationCount.locationId = distinctLocation.locationId!!
            // Each count re-queries the filtered results. For example, items at locations 3, 3, 3,
            // 8 and 8 give the pairs (3, 3) and (8, 2).
            contentLocationCount.count = results.where().equalTo("location_id", distinctLocation.locationId).count().toInt()
            counts.add(contentLocationCount)
        }

        realm.executeTransaction { replaceLocationCounts(counts, it) }
    }

    @JvmStatic
    fun refreshLocationCounts(usersToDisplay: Array<Int>) {
        // Opens the default Realm and closes it after saving.
        Realm.getDefaultInstance().use { realm -> saveLocationCounts(realm, usersToDisplay) }
    }

    private fun replaceLocationCounts(list: List<ContentLocationCount>, realm: Realm) {
        // All old rows are deleted first, so locations that no longer have content drop out; the
        // delete and insert share one transaction.
        realm.delete(ContentLocationCount::class.java)
        realm.insert(list)
    }
}
