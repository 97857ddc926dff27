package app.events

import ak.b_2
import zi.u_2

/**
 * One shared instance, so every caller emits into the same subject.
 */
object IntEventBus {
    private val subject: b_2<Int> = b_2.M0()

    @JvmStatic
    fun emit(value: Int) {
        subject.d(value)
    }

    @JvmStatic
    fun bindSource(observable: u_2<Int>) {
        subject.f(observable)
    }

}
