/*
 * Sends slideshow start, stop, pause and resume commands to the device API and mirrors their
 * outcome into the view model and the view. It also looks up content items in the local Realm.
 * Each command checks connectivity first and, when there is none, shows a no-connection message
 * instead of sending. Results arrive on the main thread through ErrorCallback, and API errors go
 * to view.showResult.
 */
package app.slideshow

import app.base.items.ContentItem
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import app.time.TimeFormatter
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.displaytv.slideshow.SlideshowContents
import com.elmera.commons.model.displaytv.slideshow.SlideshowControlRequest
import com.elmera.commons.model.displaytv.slideshow.SlideshowRequest
import com.elmera.commons.model.displaytv.slideshow.SlideshowSettings
import io.realm.kotlin.where

class SlideshowPresenter(
    private val networkHelper: MonumentApiClient,
    private val viewModel: SlideshowViewModel
) : RealmPresenter<ItemViewModel>() {

    private fun sendPlaybackControl(action: String) {
        if (!networkHelper.isConnected()) {
            view?.showNoConnection()
            return
        }

        // Completion of a playback action needs no handling here, because togglePlayback has
        // already set the playing flag.
        networkHelper.getAddressStore()
            .getApi()
            .controlSlideshow(SlideshowControlRequest(action))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                override fun onComplete() {}

                override fun onApiError(error: ApiError) {
                    view?.showResult(error)
                }
            })
    }

    fun togglePlayback() {
        val playing = viewModel.playing.get()

        if (playing) {
            sendPlaybackControl("pause")
        } else {
            sendPlaybackControl("resume")
        }

        // The flag flips as soon as the request is issued, without waiting for its result, and it
        // also flips when there is no connection.
        viewModel.playing.set(!playing)
    }

    fun findContent(contentId: Int): ContentItem? {
        // Returns null when no Content row has the id; otherwise it wraps the first match.
        val content = realm
            .where<Content>()
            .equalTo("id", contentId)
            .findFirst() ?: return null

        return ContentItem(content)
    }

    fun findContentForParams(params: SlideshowParams): ContentItem? {
        // Only the exact value "ascending" picks the first id, and any other value, null included,
        // picks the last. With ids [4, 9], ascending gives 4 and descending gives 9.
        val contentId = when (viewModel.sortOrder.get()) {
            "ascending" -> params.firstContentId
            else -> params.lastContentId
        }

        return findContent(contentId)
    }

    fun startSlideshow(params: SlideshowParams) {
        val connected = networkHelper.isConnected()

        // Only the view is marked inactive, and the view model's flags keep their values.
        if (!connected) {
            view?.updateActive(false)
            view?.showNoConnection()
            return
        }

        val filter = params.filter
        val type = params.slideshowType
        val users = params.filteredUsers

        // A one-element filter is sent as that single value, a longer filter as the whole list,
        // and an empty one as null: [7] sends 7 and [3, 5] sends the list.
        val slideshowContents = if (filter.isNullOrEmpty()) {
            SlideshowContents(type, null, users)
        } else if (filter.size == 1) {
            SlideshowContents(type, filter.last(), users)
        } else {
            SlideshowContents(type, filter, users)
        }

        val settings = SlideshowSettings(
            speed = viewModel.timeBetween.get(),
            shuffle = viewModel.shuffleEnabled.get(),
            sort = viewModel.sortOrder.get()!!,
            loop = viewModel.repeatEnabled.get()
        )

        val request = SlideshowRequest(slideshowContents, settings)

        networkHelper.getAddressStore()
            .getApi()
            .startSlideshow(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                // Success sets active and playing and display mode 1, and stopSlideshow sets them
                // back with mode 0.
                override fun onComplete() {
                    view?.updateActive(true)
                    viewModel.active.set(true)
                    viewModel.playing.set(true)
                    viewModel.displayMode.set(1)
                }

                override fun onApiError(error: ApiError) {
                    view?.updateActive(false)
                    view?.showResult(error)
                }
            })
    }

    fun stopSlideshow() {
        if (!networkHelper.isConnected()) {
            view?.updateActive(false)
            view?.showNoConnection()
            return
        }

        networkHelper.getAddressStore()
            .getApi()
            .stopSlideshow()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                // Stopping also resets the progress time and notifies the view before it clears
                // the view model flags.
                override fun onComplete() {
                    view?.updateActive(false)
                    view?.resetProgressTime()
                    view?.onPlaybackStopped()
                    viewModel.active.set(false)
                    viewModel.playing.set(false)
                    viewModel.displayMode.set(0)
                }

                override fun onApiError(error: ApiError) {
                    view?.updateActive(false)
                    view?.showResult(error)
                }
            })
    }

    fun formatDuration(minutes: Int, seconds: Int): String {
        return TimeFormatter.format(minutes, seconds)
    }
}
