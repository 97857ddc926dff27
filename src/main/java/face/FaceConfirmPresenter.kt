/*
 * Walks a person's unconfirmed faces in batches of nine. loadFaces snapshots the matching Realm
 * rows, and each batch starts fully accepted. Clicks move ids between the accept and reject lists.
 * A successful submit clears both lists and then shows the next batch or the empty state.
 * facesOffset advances only inside selectNextFaces. Network work runs on the IO scheduler, and
 * results return on the main thread, where the lists are changed.
 */
package face

import actions.ActionHandler
import api.ApiService
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Face
import com.elmera.commons.model.person.PersonUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import okhttp3.ResponseBody

class FaceConfirmPresenter(private val networkHelper: MonumentApiClient)
    : RealmPresenter<FaceConfirmView>(),
        ActionHandler<Face> {

    companion object Factory

    /**
     * Index of the first face not yet shown; it equals faces.size once every batch has been shown.
     */
    private var facesOffset = 0

    private val acceptFaceIds = ArrayList<Int>()
    private val rejectFaceIds = ArrayList<Int>()

    private val faces = ArrayList<Face>()

    // Pre-selects the next batch of up to 9 faces and shows them
    private fun selectNextFaces() {
        // With 20 faces the batches are 0–9, 9–18 and 18–20, and clamping keeps subList within
        // bounds.
        val end = minOf(facesOffset + 9, faces.size)
        val nextFaces = faces.subList(facesOffset, end)
        nextFaces.forEach {
            it.isSelected = true
            acceptFaceIds.add(it.id)
        }
        facesOffset = end
        view?.showFaces(nextFaces)
    }

    fun loadFaces(personId: Int) {
        // createSnapshot freezes the results, so later Realm changes do not shift positions under
        // facesOffset.
        val query = realm.where(Face::class.java)
        val result = query.equalTo("is_deleted", false)
                .equalTo("person_id", personId)
                .equalTo("status", 0)
                .findAll()
                .createSnapshot()

        Logger.log("Loaded ${result.size} faces to confirm")
        // faces is appended to, not replaced, so calling loadFaces again keeps the earlier faces
        // and the current offset.
        faces.addAll(result)

        selectNextFaces()
    }

    override fun onItemClick(item: Face) {
        // Toggling keeps each id in at most one of the two lists, and the view receives the
        // accepted count.
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            acceptFaceIds.add(item.id)
            rejectFaceIds.remove(item.id)
        } else {
            rejectFaceIds.add(item.id)
            acceptFaceIds.remove(item.id)
        }
        view?.showFaceAt(item, acceptFaceIds.size)
    }

    fun submitConfirmation(personId: Int) {
        if (!networkHelper.isConnected()) {
            view?.showNoConnection()
            return
        }

        view?.showLoading()

        val request = PersonUpdateRequest()
        // Sends the current lists, which onSuccess then clears so the next batch starts empty.
        request.setAcceptFaceIds(acceptFaceIds)
        request.setRejectFaceIds(rejectFaceIds)

        Logger.log(request.toString())

        networkHelper.addressStore.service<ApiService>()
                .updatePerson(personId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultCallback<ResponseBody>() {
                    override fun onSuccess(body: ResponseBody) {
                        acceptFaceIds.clear()
                        rejectFaceIds.clear()

                        view?.hideLoading()
                        // When facesOffset equals faces.size no batch remains; otherwise the next
                        // nine faces are pre-selected.
                        if (facesOffset == faces.size) {
                            view?.showEmpty()
                        } else {
                            selectNextFaces()
                        }
                    }

                    // On error both lists are kept, so a retry sends the same ids again.
                    override fun onApiError(error: ApiError) {
                        view?.hideLoading()
                        view?.showResult(error)
                    }

                })
    }

    override fun onItemLongClick(face: Face): Boolean {
        // Shows the single face and returns true, which consumes the long press.
        view?.showFace(face)
        return true
    }

}
