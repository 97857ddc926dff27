/*
 * Rebuilds every tile of the browse tab from the library for the user ids in the preferences. Most
 * tiles are a query over the visible contents of those users, each with its own sort and cut to
 * TILE_SIZE. Counts come from the full results, so a tile can show four items and report more.
 * Only the camera query stays live: its change listener pushes updates until the next refresh
 * replaces it.
 */
package ui.gallery

import app.base.view.RealmPresenter
import app.config.UserStatus
import app.preferences.PreferenceStore
import app.preferences.RealmQueries
import app.surprise.sampleContentIds
import com.elmera.commons.database.model.Camera
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.TimeMachineItem
import com.elmera.commons.database.model.User
import com.elmera.commons.model.content.ContentTypeHelper
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import queries.whereIn

/**
 * The browse tab's presenter: reads every tile's contents of the displayed users from the library.
 */
class GalleryPresenter(
    private val preferences: PreferenceStore,
    private val realmQueries: RealmQueries,
    private val userStatus: UserStatus
) : RealmPresenter<GalleryView>() {

    /**
     * Held so the previous results' listener can be removed before a new query replaces them.
     */
    private var cameras: RealmResults<Camera>? = null

    /**
     * The recent, favourites, videos and places tiles all start from this filter, and a fresh
     * query is built on each call.
     */
    private fun visibleContents(users: Array<Int>): RealmQuery<Content> =
        realm.where(Content::class.java).equalTo("visible", true).whereIn("user_id", users)

    /** Every tile again. */
    fun refresh() {
        val view = view ?: return
        val users = preferences.usersToDisplay

        val recent = visibleContents(users).sort("stored_at", Sort.DESCENDING).findAll()
        // totalCount is the size of all recent contents, not of the four shown.
        view.showMemories(recent.take(TILE_SIZE), recent.size)

        loadDailyPicks(users)

        val favorites = visibleContents(users).equalTo("isFavorite", true)
            .sort("taken_at", Sort.DESCENDING).findAll()
        view.showFavorites(favorites.take(TILE_SIZE))
        val videos = visibleContents(users).whereIn("type", ContentTypeHelper.VIDEO_TYPES)
            .sort("taken_at", Sort.DESCENDING).findAll()
        view.showVideos(videos.take(TILE_SIZE))
        view.showCounts(favorites.size, videos.size)

        view.showTimeMachine(realm.where(TimeMachineItem::class.java).sort("year", Sort.DESCENDING).findAll())
        // The sync stores the cameras before it counts their contents (DataRefresher): the tile
        // shows them again once they change.
        cameras?.removeAllChangeListeners()
        // Keeps only cameras with a positive content count. Whenever the live results change, the
        // listener pushes them to the view if one is still attached.
        cameras = realm.where(Camera::class.java).greaterThan("contentCount", 0).findAll()
            .also { it.addChangeListener { changed -> this.view?.showCameras(changed) } }
        view.showCameras(cameras!!)
        // Keeps verified people who have at least one visible content of the displayed users. The
        // filtering happens in memory, so this list is not live.
        view.showPeople(realm.where(Person::class.java).equalTo("verified", 1).findAll()
            .filter { person ->
                person.content.where().equalTo("visible", true).whereIn("user_id", users).count() > 0
            })

        val placed = visibleContents(users).notEqualTo("location_id", 0).isNotNull("location_id")
            .sort("taken_at", Sort.DESCENDING).findAll()
        // The count is of distinct location ids among all placed contents; for example, six photos
        // taken at two places give 2.
        view.showLocationContent(placed.take(TILE_SIZE), placed.mapNotNull { it.locationId }.toSet().size)
    }

    /** A few contents of the users, picked at random. */
    fun loadDailyPicks(users: Array<Int>) {
        val ids = sampleContentIds(realm, users)
        view?.showDailyPicks(realm.where(Content::class.java).whereIn("id", ids).findAll())
    }

    fun loadUsers() {
        view?.onCountUpdated(realmQueries.countAll(User::class.java).toInt())
    }

    /** The name of the one displayed user; null for none or several. */
    fun getUserName(users: Array<Int>): String? =
        if (users.size != 1) null else realm.where(User::class.java).equalTo("id", users[0]).findFirst()?.name

    /** Whether the account needs the user's attention, which the status banner tells. */
    fun isSessionValid(): Boolean = userStatus.isSuspended

    companion object {
        /** Contents a tile shows. */
        const val TILE_SIZE = 4
    }
}
