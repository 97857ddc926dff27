/*
 * Process-wide relay of download progress. post pushes an event to every current subscriber, and
 * subscribe returns the passed observer so the caller can dispose it.
 */
package download

import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject

/**
 * Carries the progress of the running download to whoever shows it (the progress dialog, the
 * download notification). Subscribing hands back the observer, which the subscriber disposes.
 */
class DownloadProgressBus private constructor() {

    /**
     * A PublishSubject keeps no history, so a subscriber sees only events posted after it
     * subscribed.
     */
    private val events = PublishSubject.create<DownloadProgressEvent>()

    fun <T : DisposableObserver<DownloadProgressEvent>> subscribe(observer: T): T = events.subscribeWith(observer)

    fun post(event: DownloadProgressEvent) {
        events.onNext(event)
    }

    companion object {
        private val instance = DownloadProgressBus()

        @JvmStatic
        fun get(): DownloadProgressBus = instance
    }
}
