/*
 * Maps destination strings to Android intents and bottom navigation tabs. createBackStack always
 * starts with MainActivity, which carries the destination as an extra, and then adds the intent
 * from createDestinationIntent when there is one. That method first tries a fixed table of
 * activity classes. It then handles the favorites and videos content lists and the storage
 * screens, whose target depends on whether the user status is offline. selectNavigationItem maps
 * the same strings onto tabs, independently of the intents.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.base.items.QueryParams
import app.config.UserStatus
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentsActivity
import com.elmera.app.ui.main.MainActivity
import com.elmera.app.ui.main.browse.cameras.CameraListActivity
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity
import com.elmera.app.ui.main.browse.map.MapActivity
import com.elmera.app.ui.main.browse.persons.PersonsActivity
import com.elmera.app.ui.main.browse.recent.RecentActivity
import com.elmera.app.ui.main.browse.search.SearchActivity
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity
import com.elmera.app.ui.main.settings.sdcards.SdCardActivity
import com.elmera.app.ui.main.settings.storage.StorageActivity
import com.elmera.app.ui.main.settings.users.UsersActivity
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.ui.upload.progress.UploadStatusActivity
import com.elmera.commons.model.content.ContentTypeHelper
import com.google.android.material.bottomnavigation.BottomNavigationView

object NavigationIntents {

    @JvmStatic
    fun createBackStack(context: Context, configurationManager: UserStatus, destination: String?): Array<Intent> {
        val backStack = ArrayList<Intent>()

        // Always have the main activity in the back stack
        val mainIntent = Intent(context, MainActivity::class.java)
        // The destination rides on the main intent even when no second intent is added, as for
        // photos or albums, which map to no activity.
        mainIntent.putExtra("app_destination", destination)
        backStack.add(mainIntent)

        // Add an intent for the destination itself, if there is one
        val nextIntent = createDestinationIntent(context, configurationManager, destination)
        if (nextIntent != null) {
            backStack.add(nextIntent)
        }
        // The main intent comes first and the destination intent last, so when the array is passed
        // to startActivities the destination ends up on top and back returns to MainActivity.
        return backStack.toTypedArray()
    }

    private fun createContentsFilter(context: Context, type: String): QueryParams {
        val filter = QueryParams()
        // Only videos and favorites are filled in, and any other type gives an empty QueryParams.
        // The sole caller passes only those two.
        if (type == "videos") {
            filter.setTitle(context.getString(R.string.generic_videos))
            filter.setSlideshowType("videos")
            // Videos are all content whose type is in VIDEO_TYPES.
            filter.inIntArray("type", ContentTypeHelper.VIDEO_TYPES)

        } else if (type == "favorites") {
            filter.setTitle(context.getString(R.string.browse_favorites_title))
            filter.setSlideshowType("favorites")
            filter.equalToBoolean("isFavorite", true)
        }
        return filter
    }

    @JvmStatic
    fun createDestinationIntent(context: Context, configurationManager: UserStatus, destination: String?): Intent? {
        // A null destination yields no intent, so createBackStack then holds only MainActivity.
        if (destination == null) {
            return null
        }
        // Do we have an activley coded activity for this destination
        val activityClass = findActivityClass(destination)
        // The fixed table is checked before the cases below, so, for example, users goes straight
        // to UsersActivity.
        if (activityClass != null) {
            return Intent(context, activityClass)
        }

        // Otherwise build the intent for the remaining destinations
        return when (destination) {
            "favorites", "videos" -> {
                // Both destinations share ContentsActivity and differ only in the filter built for
                // them.
                ContentsActivity.createIntent(context, createContentsFilter(context, destination))
            }

            "hardDrives" -> {
                if (configurationManager.isOffline()) {
                    // When offline, hardDrives opens MonumentScreenActivity with volumes instead
                    // of StorageActivity. The early return leaves the when without giving it a
                    // value.
                    return MonumentScreenActivity.createIntent(context, "volumes", true)
                }
                Intent(context, StorageActivity::class.java)
            }

            "sdCards" -> {
                if (configurationManager.isOffline()) {
                    // When offline, sdCards opens MonumentScreenActivity with sd_cards instead of
                    // SdCardActivity. Destinations matched nowhere, photos and albums among them,
                    // fall through to null below.
                    return MonumentScreenActivity.createIntent(context, "sd_cards", true)
                }
                Intent(context, SdCardActivity::class.java)
            }

            else -> null
        }
    }

    @JvmStatic
    fun selectNavigationItem(destination: String, navigationView: BottomNavigationView) {
        // Destinations not listed leave the current tab unchanged. users and upload select the
        // settings tab even though they open their own activities.
        when (destination) {
            "browse", "worldMap", "search", "people",
            "recents", "timeMachine", "favorites",
            "cameras", "recentlyDeleted", "videos" -> {
                navigationView.selectedItemId = R.id.navigation_browse
            }
            "photos" -> navigationView.selectedItemId = R.id.navigation_photos
            "albums" -> navigationView.selectedItemId = R.id.navigation_albums
            "upload", "hardDrives", "sdCards", "users",
            "settings" -> {
                navigationView.selectedItemId = R.id.navigation_settings
            }
        }
    }

    private fun findActivityClass(destination: String): Class<*>? {
        // Nine destinations open their activity with a plain intent that has no extras. Every
        // other destination returns null, so createDestinationIntent goes on to its own cases.
        return when (destination) {
            "search" -> SearchActivity::class.java
            "worldMap" -> MapActivity::class.java
            "people" -> PersonsActivity::class.java
            "recents" -> RecentActivity::class.java
            "timeMachine" -> TimeMachineActivity::class.java
            "cameras" -> CameraListActivity::class.java
            "recentlyDeleted" -> RecentlyDeletedActivity::class.java
            "users" -> UsersActivity::class.java
            "upload" -> UploadStatusActivity::class.java
            else -> null
        }
    }

}
