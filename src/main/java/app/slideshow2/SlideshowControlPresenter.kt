/*
 * Sends slideshow commands to a remote display through the API client and reports errors to the
 * attached view. Pause, resume, next and previous go through one helper that posts a command
 * string. Stop uses its own endpoint and clears the view model only after success. Each command
 * first checks connectivity and shows a no-connection message instead of sending. Requests run on
 * the IO scheduler and results arrive on the main thread, where the view may already be detached.
 */
package app.slideshow2

import app.base.items.ContentItem
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import app.slideshow.SlideshowViewModel
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.displaytv.slideshow.SlideshowControlRequest

class SlideshowControlPresenter(
    private val networkHelper : MonumentApiClient,
    private val slideshowViewModel : SlideshowViewModel
) :
    RealmPresenter<SlideshowView>(),
    SlideshowControl {


    private fun sendSlideshowControl(command:String){
        if (!networkHelper.isConnected()) {
            getView()?.showNoConnection()
            return
        }

        networkHelper.getAddressStore().api().slideshowControl(
            SlideshowControlRequest(command)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                override fun onSuccess() {

                }

                override fun onApiError(error: ApiError) {
                    getView()?.showResult(error)
                }
            })
    }
    override
    fun start() {
        // Toggles between pause and resume: if playing is true, "pause" is sent and the flag
        // becomes false.
        val isPlaying = slideshowViewModel.playing.get()
        if(isPlaying) {
            sendSlideshowControl("pause")
        }else{
            sendSlideshowControl("resume")
        }
        // The flag flips as soon as the command is queued, before any reply arrives.
        slideshowViewModel.playing.set(!isPlaying)
    }

    fun getContent(id: Int): ContentItem? {
        // Id 0 means no content, so it returns null without a query.
        if (id == 0) return null
        return getRealm().where(Content::class.java).equalTo("id", id)
            .findFirst()?.let { ContentItem(it) }
    }

    override fun stop() {
        if (!networkHelper.isConnected()) {
            getView()?.showNoConnection()
            return
        }

        // The view is told the slideshow ended before the stop request is sent, whatever the
        // request's result.
        getView()?.onSlideshowEnded()
        networkHelper.getAddressStore().api().stopSlideshow().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                override fun onSuccess() {
                    slideshowViewModel.clearData()
                }

                override fun onApiError(error: ApiError) {
                    getView()?.showResult(error)
                }
            })

    }

    override fun next() = sendSlideshowControl("next")
    override fun previous() = sendSlideshowControl("previous")

}
