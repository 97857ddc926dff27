/*
 * Hands a single size result or error to the two functions given at construction, as a disposable
 * observer.
 */
package com.elmera.app.ui.main.settings.migratethumbnail

import io.reactivex.observers.DisposableSingleObserver

class ThumbnailSizeObserver(private val onSize: (Long) -> Unit, private val onFailure: (Throwable) -> Unit) : DisposableSingleObserver<Long>() {

    override fun onSuccess(t: Long) {
        onSize.invoke(t)
    }

    override fun onError(error: Throwable) {
        onFailure(error)
    }
}
