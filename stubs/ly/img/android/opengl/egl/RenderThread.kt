// Stand-in for the photo editor SDK's GL render thread: a plain thread that runs the queued render tasks
// (the GL calls in them do nothing here, as there is no GL).
package ly.img.android.opengl.egl

import java.util.concurrent.LinkedBlockingQueue

class RenderThread : Thread("imgly-render") {
    private val queue = LinkedBlockingQueue<Runnable>()

    init {
        isDaemon = true
    }

    @Volatile
    var isActive: Boolean = true
        private set

    fun post(task: Runnable) {
        queue.put(task)
    }

    fun queueEvent(task: () -> Unit) = post(Runnable { task() })

    fun quit() {
        isActive = false
        queue.put(Runnable {})
    }

    override fun run() {
        while (isActive) {
            val task = queue.take()
            try {
                task.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
