/*
 * Plugs Person lookups into DailyContentLoader: createItem finds a person by id in a Realm, and
 * buildResults lists that person's visible content newest first.
 */
package app.ui.person

import android.content.Context
import app.preferences.RealmQueries
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Person
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import photo.content.DailyContentLoader

class FaceContentProcessor (
        databaseService: RealmQueries,
        context: Context
) : DailyContentLoader<Person>(databaseService, context, "FaceContentProcessor") {
    override fun buildResults(item: Person): RealmResults<Content> {
        // Queries the person's linked content, keeps only entries whose visible flag is true, and
        // sorts them by taken_at descending.
        return item.content.where()
            .equalTo("visible", true)
            .sort("taken_at", Sort.DESCENDING)
            .findAll()
    }

    override fun createItem(realm: Realm, id: Int): Person? {
        // Returns null when no Person has this id.
        return realm.where(Person::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    companion object
}
