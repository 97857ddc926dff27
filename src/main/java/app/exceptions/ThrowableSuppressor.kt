/*
 * Records one Throwable as suppressed on another through a reflectively resolved addSuppressed,
 * and supplies a DefaultProvider. Both methods are open, so subclasses can replace either
 * behaviour.
 */
package app.exceptions

import java.lang.reflect.Method
import provider.DefaultProvider
import provider.Provider

open class ThrowableSuppressor {
    // Resolved reflectively; either method stays null if Throwable does not offer it.
    private object ThrowableMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    /**
     * Adds exception to cause's suppressed list. If the method was not found, the safe call skips
     * invoke and nothing happens.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDefault(): Provider = DefaultProvider()
}
