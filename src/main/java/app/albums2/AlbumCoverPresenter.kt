/*
 * Lets a view pick and save an album's cover. loadDailyData starts the content processor for the
 * current album id, and the processor's two observers forward content states and daily changes to
 * the attached view. updateCover sends the view's chosen cover id to the server off the main
 * thread, then either finishes the view or shows the API error. The observers are created in
 * attachView and disposed in detachView, which also stops the processor. Call setAlbumId and
 * attachView before loadDailyData.
 */
package app.albums2

import album.AlbumContentProcessor
import app.base.items.ContentsState
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import app.util.MonumentApiClient
import app.util.ValueObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Album
import com.elmera.commons.model.album.ModifyAlbumRequest
import io.reactivex.schedulers.Schedulers

class AlbumCoverPresenter(
    private val networkHelper: MonumentApiClient,
    private val contentProcessor: AlbumContentProcessor
) : RealmPresenter<SelectAlbumCoverView>(), SelectAlbumCoverPresenter {
    private var wrappersObserver: ValueObserver<ContentsState>? = null
    private var changeObserver: ValueObserver<DailyDataHolder.DailyUpdateChange>? = null
    /**
     * Stays -1 until setAlbumId is called, and every query and request uses whatever value it
     * holds at that time.
     */
    private var albumId = -1

    /**
     * Stops the processor and disposes each observer that is still live. Observers that are null
     * or already disposed are skipped, so a second detach only stops the processor again.
     */
    override fun detachView() {
        super.detachView()
        contentProcessor.stop()
        if (wrappersObserver?.isDisposed == false) {
            wrappersObserver!!.dispose()
        }
        if (changeObserver?.isDisposed == false) {
            changeObserver!!.dispose()
        }
    }

    /**
     * Makes a new observer only when none exists or the old one was disposed, so a live observer
     * is kept and a detach then reattach gets fresh ones.
     */
    override fun attachView(view: SelectAlbumCoverView) {
        super.attachView(view)
        if (wrappersObserver != null) {
            if (wrappersObserver!!.isDisposed) {
                wrappersObserver = createWrappersObserver()
            }
        } else {
            wrappersObserver = createWrappersObserver()
        }
        if (changeObserver != null) {
            if (!changeObserver!!.isDisposed) return
        }
        changeObserver = createChangeObserver()
    }

    /**
     * Looks up the album with the current albumId in Realm and returns null when no such album is
     * stored.
     */
    val albumCoverPhotoId: Int?
        get() {
            val albumRealmModel = realm.where(Album::class.java)
                .equalTo("id", albumId)
                .findFirst()
            return albumRealmModel?.getCoverPhotoId()
        }

    /**
     * Needs an attached view, because coverId is read with a non-null assertion. Only the third
     * request argument is set, and the result callbacks run on the main thread.
     */
    override fun updateCover() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        networkHelper
            .addressStore
            .apiService()
            .modifyAlbum(albumId, ModifyAlbumRequest(
                null,
                null,
                view!!.coverId,
                null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
                override fun onSuccess() {
                    view?.finish()
                }

                override fun onApiError(error: ApiError) {
                    view?.showResult(error)
                }
            })
    }

    private fun createChangeObserver(): ValueObserver<DailyDataHolder.DailyUpdateChange> {
        return object : ValueObserver<DailyDataHolder.DailyUpdateChange>() {
            override fun onValue(change: DailyDataHolder.DailyUpdateChange) {
                view?.showDailyHolder(change)
            }
        }
    }

    private fun createWrappersObserver(): ValueObserver<ContentsState> {
        return object : ValueObserver<ContentsState>() {
            override fun onValue(dailyWrappers: ContentsState) {
                view?.showCover(dailyWrappers)
            }
        }
    }

    fun setAlbumId(albumId: Int) {
        this.albumId = albumId
    }

    /**
     * Throws if attachView has not yet created both observers.
     */
    fun loadDailyData() {
        contentProcessor.start(albumId,
            wrappersObserver!!,
            changeObserver!!)
    }
}
