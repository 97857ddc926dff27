// Stand-in for the photo editor SDK's GlRunner: an object that lives in a GL context (here: the render thread of
// the GL stand-in), told when the context is rebound or released.
package ly.img.android.opengl.canvas

import kotlin.reflect.KProperty
import ly.img.android.opengl.egl.RenderThread
import ly.img.android.pesdk.utils.ThreadUtils

abstract class GlRunner {
    open fun onRebound() {}

    open fun onRelease() {}

    fun releaseGlContext() = onRelease()

    /** A value shared by the objects of one GL context. */
    class SharedValue<T>(private val initializer: () -> T) {
        private var value: Any? = Unset

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (value === Unset) value = initializer()
            return value as T
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
            value = newValue
        }

        private object Unset
    }

    companion object {
        /** Runs the task on the GL (render) thread. */
        @JvmStatic
        fun runOnGlThread(task: Runnable) {
            val thread: RenderThread = ThreadUtils.getRenderThreadOrNull() ?: ThreadUtils.newRenderThread()
            thread.post(task)
        }
    }
}
