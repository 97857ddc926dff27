/*
 * Asks the API to add the selected content ids to a folder, after a connectivity check and a
 * progress toast, and then closes the view on success or shows the API error.
 */
package app.album.picker

import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import executors.BackgroundExecutor
import app.util.MonumentApiClient
import io.reactivex.schedulers.Schedulers
import com.elmera.android.R

class AddPhotosPresenter(private val networkHelper: MonumentApiClient) : RealmPresenter<AddPhotosView>() {
    fun addPhotos(folderId: Int, selectedContent: List<Int>) {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        view?.showToast(R.string.album_adding_photos)
        val api = networkHelper.addressStore.service
        api.addPhotosToAlbum(folderId, selectedContent)
            .subscribeOn(Schedulers.io())
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe(object : ErrorCallback() {
                override fun onSuccess() {
                    view?.close()
                }

                override fun onApiError(error: ApiError) {
                    view?.showResult(error)
                }
            })
    }
}
