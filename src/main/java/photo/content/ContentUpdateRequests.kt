/*
 * Sends content edits to the server through the MonumentApiClient's service, with the same path in
 * all three functions. Each first checks connectivity and fails fast with a CONNECTION ApiError.
 * Otherwise it builds a Single from the service, subscribes on the io scheduler and observes on
 * the Android main thread. A ResultCallback then maps success and API errors onto the caller's
 * lambdas. updateTags also chooses between replacing, removing and adding tags, depending on how
 * many contents are edited and how the tag set changed.
 */
package photo.content

import app.network.error.ApiError
import app.util.MonumentApiClient
import com.elmera.commons.model.content.UpdateContentCaptionRequest
import com.elmera.commons.model.content.UpdateContentRequest
import okhttp3.ResponseBody
import io.reactivex.Single
import app.network.error.ResultCallback

fun updateContent(
    networkHelper: MonumentApiClient,
    request: UpdateContentRequest,
    onStart: () -> Unit,
    onSuccess: () -> Unit,
    onFailed: (error: ApiError) -> Unit
) {
    // When offline, onFailed runs synchronously on the caller's thread and onStart is never
    // called.
    if (!networkHelper.isConnected()) {
        onFailed(ApiError(ApiError.ErrorType.CONNECTION))
        return
    }

    val service = networkHelper.getAddressStore().getService()
    // The request runs on the io scheduler and callbacks arrive on the main thread; onStart runs at subscribe
    // time.
    val observe = service
        .updateContent(request)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    observe.doOnSubscribe { onStart() }
        .subscribe(object : ResultCallback<ResponseBody>() {
            override fun onSuccess(responseBody: ResponseBody) {
                // The response body is ignored; success only signals completion to the caller.
                onSuccess()
            }

            override fun onApiError(error: ApiError) {
                onFailed(error)
            }

        })
}

/**
 * Same flow as updateContent, but it calls the caption endpoint with an
 * UpdateContentCaptionRequest.
 */
fun updateContentCaption(
    networkHelper: MonumentApiClient,
    request: UpdateContentCaptionRequest,
    onStart: () -> Unit,
    onSuccess: () -> Unit,
    onFailed: (error: ApiError) -> Unit
) {
    if (!networkHelper.isConnected()) {
        onFailed(ApiError(ApiError.ErrorType.CONNECTION))
        return
    }

    val service = networkHelper.getAddressStore().getService()
    val observe = service
        .updateContentCaption(request)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    observe.doOnSubscribe { onStart() }
        .subscribe(object : ResultCallback<ResponseBody>() {
            override fun onSuccess(responseBody: ResponseBody) {
                onSuccess()
            }

            override fun onApiError(error: ApiError) {
                onFailed(error)
            }

        })
}

fun updateTags(
    networkHelper: MonumentApiClient,
    contentIds: Array<Int>,
    items: List<String>,
    initialItems: List<String>,
    onStart: () -> Unit,
    onSuccess: (list: ArrayList<String>) -> Unit,
    onFailed: (ApiError) -> Unit
) {
    if (!networkHelper.isConnected()) {
        onFailed(
            ApiError(
                ApiError.ErrorType.CONNECTION
            )
        )
        return
    }

    // toSet drops duplicate tags and keeps first-seen order, so asList is the deduplicated tags in
    // their original order, and this same list is sent and later returned.
    val itemsSet = items.toSet()
    val initialSet = initialItems.toSet()
    val asList = ArrayList(itemsSet)
    val request = UpdateContentRequest()
    request.setContentIds(contentIds.toList())
    request.setTags(asList)

    val service = networkHelper.getAddressStore().getService()
    val observe: Single<ResponseBody>
    // A single content gets its whole tag list replaced; for several, dropped tags are removed and
    // new tags are then added.
    if (contentIds.size == 1) {
        observe = service.updateContent(request)
    } else {
        // Several contents: send the tags to remove, then the new set when any tag is new.
        val diff = ArrayList(initialSet)
        diff.removeAll(itemsSet)
        if (diff.isEmpty()) {
            // The add request carries the full tag set, not just the new tags.
            observe = service.addTags(request)
        } else {
            val removeRequest = UpdateContentRequest()
            removeRequest.setContentIds(contentIds.toList())
            removeRequest.setTags(diff)
            // Empty items make itemsSet a subset of anything, so only the removal is sent; if
            // initialItems is also empty, diff is empty and addTags runs with an empty list.
            observe = if (initialSet.containsAll(itemsSet)) {
                service.removeTags(removeRequest)
            } else {
                // flatMap subscribes to addTags only after removeTags succeeds, so a failed
                // removal skips the add and its error reaches onFailed.
                service.removeTags(removeRequest).flatMap { service.addTags(request) }
            }
        }
    }

    val queuedObservable = observe
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    queuedObservable.doOnSubscribe { onStart() }
        .subscribe(object : ResultCallback<ResponseBody>() {
            override fun onSuccess(responseBody: ResponseBody) {
                // The caller receives the deduplicated list, not the raw items it passed in.
                onSuccess(asList)
            }

            override fun onApiError(error: ApiError) {
                onFailed(error)
            }
        })
}
