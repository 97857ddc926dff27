/*
 * Backs a content item's detail screen. It reads Content and location rows from the presenter's
 * Realm, formats the taken date with the view's activity, and toggles the favourite flag. The
 * toggle sends the change to the server first and writes the Realm row only after success.
 * Meanwhile the view is shown progress, then the new state, or on failure the old state plus the
 * error. Methods that use view!! need an attached view; the network callbacks check for null.
 */
package app.surprise2

import android.text.format.DateFormat
import app.base.view.RealmPresenter
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.ContentLocation
import com.elmera.commons.database.model.Location
import app.config.UserStatus
import app.contents.model.LocationInfoV1
import io.realm.Realm
import java.util.Date
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.util.LocationResolver
import app.util.MonumentApiClient
import okhttp3.ResponseBody

class FavoritePresenter(private val networkHelper: MonumentApiClient, private val configurationManager: UserStatus) : RealmPresenter<SurpriseFragmentView?>() {
    fun findContent(contentId: Int): Content {
        // Throws if no Content row has this id, so callers must pass an id that exists locally.
        return realm.where(Content::class.java).equalTo("id", contentId).findFirst()!!
    }

    fun formatTakenDate(content: Content): String? {
        // Both 0 and Long.MIN_VALUE mean no date, so null is returned and nothing is formatted.
        if (content.getTakenAt() == 0L || content.getTakenAt() == Long.MIN_VALUE) {
            return null
        }
        // Uses the medium date style of the user's locale, taken from the view's activity, so a
        // view must be attached.
        val format = DateFormat.getMediumDateFormat(view!!.activity)
        return format.format(Date(content.getTakenAtMillis()))
    }

    fun getLocationTitle(content: Content): String? {
        val locationId = content.getLocationId()
        if (locationId == null || locationId == 0) {
            return null
        }

        // Restricted status reads through Location and LocationResolver; otherwise it reads
        // through ContentLocation wrapped in LocationInfoV1.
        return if (configurationManager.isRestricted) {
            // Returns null early when no Location row has this id, before the resolver is asked.
            val location = realm.where(Location::class.java).equalTo("id", locationId).findFirst()
                    ?: return null
            val info = LocationResolver.resolve(view!!.activity, realm, locationId)
            info?.getTitle()
        } else {
            // Assumes a ContentLocation row exists for this id; findFirst()!! throws otherwise.
            val location: ContentLocation = realm.where(ContentLocation::class.java).equalTo("id", locationId).findFirst()!!
            return LocationInfoV1(location).getTitle()
        }
    }

    fun toggleFavorite(content: Content) {
        // Without a connection nothing is sent and the Realm row is left untouched.
        if (!networkHelper.isConnected) {
            if (view != null) {
                view!!.showNoConnection()
            }
            return
        }
        if (view != null) {
            view!!.showFavoriteProgress()
        }
        // Holds the requested new state. For an item that is already a favourite it is false, so
        // the remove call runs; on success the row is set to not favourite and the view shows
        // false.
        val toggledState = !content.isFavorite()
        val id = content.getId()
        // The endpoints take a list, here holding the single id.
        val ids: MutableList<Int> = ArrayList(1)
        ids.add(id)
        if (!toggledState) {
            networkHelper.getAddressStore().getService().removeFavorites(ids)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : ResultCallback<ResponseBody>() {
                override fun onSuccess(responseModel: ResponseBody) {
                    // Runs on the main thread because of observeOn, so the transaction uses the
                    // presenter's realm on that thread.
                    removeFavorite(id)
                    if (view != null) {
                        view!!.showFavorite(toggledState)
                    }
                }

                override fun onApiError(error: ApiError) {
                    if (view != null) {
                        // The request failed, so the view returns to the state it had before the
                        // tap.
                        view!!.showFavorite(!toggledState)
                        view!!.showResult(error)
                    }
                }
            })
        } else {
            networkHelper.getAddressStore().getService().addFavorites(ids)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : ResultCallback<ResponseBody>() {
                // Adding marks the local record as favourite once the server confirms it.
                override fun onSuccess(responseModel: ResponseBody) {
                    // Re-queries by id inside the transaction; the safe call skips a row that no
                    // longer exists.
                    realm.executeTransaction { transactionRealm -> transactionRealm.where(Content::class.java).equalTo("id", id).findFirst()?.setFavorite(true) }
                    if (view != null) {
                        view!!.showFavorite(toggledState)
                    }
                }

                override fun onApiError(error: ApiError) {
                    if (view != null) {
                        view!!.showFavorite(!toggledState)
                        view!!.showResult(error)
                    }
                }
            })
        }
    }

    private fun removeFavorite(id: Int) {
        // executeTransaction commits the change, or cancels it if the block throws.
        realm.executeTransaction { transactionRealm -> unmarkFavoriteInRealm(id, transactionRealm) }
    }

    private fun unmarkFavoriteInRealm(id: Int, realm: Realm) {
        // Looks the row up by id in the transaction's realm instead of using the Content object
        // given to toggleFavorite.
        val content = realm.where(Content::class.java).equalTo("id", id).findFirst()
        if (content != null) {
            content.setFavorite(false)
        }
    }
}
