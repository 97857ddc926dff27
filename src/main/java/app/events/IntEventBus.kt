/*
 * Process-wide integer bus: an emitted value reaches only observers bound before it, because a
 * PublishSubject does not replay.
 */
package app.events

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

object IntEventBus {
    private val subject: PublishSubject<Int> = PublishSubject.create()

    @JvmStatic
    fun emit(value: Int) {
        subject.onNext(value)
    }

    @JvmStatic
    fun bindSource(observer: Observer<Int>) {
        subject.subscribe(observer)
    }

}
