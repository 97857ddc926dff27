/*
 * Supplies a single album's content to the generic DailyContentLoader by finding the album by id
 * and building a live query over its visible content.
 */
package album

import android.content.Context
import app.preferences.RealmQueries
import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.Content
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import photo.content.DailyContentLoader

class AlbumContentProcessor(databaseService: RealmQueries, context: Context) : DailyContentLoader<Album>(databaseService, context, "AlbumContentProcessor") {
    /**
     * Visible content only, newest taken_at first.
     */
    override fun buildResults(item: Album): RealmResults<Content> {
        return item.content.where()
                .equalTo("visible", true)
                .sort("taken_at", Sort.DESCENDING)
                .findAll()
    }

    /**
     * Null when no album has this id.
     */
    override fun createItem(realm: Realm, id: Int): Album? =
            realm.where(Album::class.java).equalTo("id", id).findFirst()


}
