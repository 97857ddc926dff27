// Stand-in for the photo editor SDK's ThreadUtils: the main thread (Android's main looper), one worker thread
// for background tasks, and the render thread of the GL stand-in.
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import ly.img.android.opengl.egl.RenderThread

object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val worker = WorkerThread()
    private val uiLocks = AtomicInteger(0)
    @Volatile
    private var renderThread: RenderThread? = null

    abstract class MainThreadTask : Runnable

    abstract class MainThreadRunnable : Runnable

    /** A task for the worker thread, named by its action. */
    abstract class Task(val action: String) : Runnable {
        fun start() = worker.addTask(this)
    }

    abstract class WorkerThreadRunnable(name: String) : Task(name)

    /** A worker task that is run again each time it is invalidated. */
    abstract class WorkerRunnable(name: String) : Task(name) {
        fun invalidate() = start()
    }

    class WorkerThread {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "imgly-worker").apply { isDaemon = true } }

        fun addTask(task: Runnable) {
            executor.execute {
                try {
                    task.run()
                } catch (e: Exception) {
                    Logger.log("ThreadUtils", "worker task failed: $e")
                    e.printStackTrace()
                }
            }
        }
    }

    /** Hands a result from one thread to a thread that waits for it. */
    class ResultHolder {
        private var latch = CountDownLatch(1)
        @Volatile
        private var result: Any? = null

        fun prepare() {
            latch = CountDownLatch(1)
        }

        fun setResult(value: Any?) {
            result = value
            latch.countDown()
        }

        fun awaitResult(): Any? {
            latch.await()
            return result
        }
    }

    @JvmStatic
    fun getWorkerThread(): WorkerThread = worker

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (isMainThread()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) = runOnMainThread(Runnable { block() })

    @JvmStatic
    fun postToMainThread(task: Runnable) {
        mainHandler.post(task)
    }

    /** Runs the block on the main thread and returns its result to the calling thread. */
    @JvmStatic
    fun <T> runOnMainThreadSync(block: () -> T): T {
        if (isMainThread()) return block()
        val holder = ResultHolder()
        mainHandler.post { holder.setResult(block()) }
        @Suppress("UNCHECKED_CAST")
        return holder.awaitResult() as T
    }

    @JvmStatic
    fun prepareMainThread() {}

    @JvmStatic
    fun finishMainThreadTask() {}

    @JvmStatic
    fun lockUi() {
        uiLocks.incrementAndGet()
    }

    @JvmStatic
    fun unlockUi() {
        uiLocks.decrementAndGet()
    }

    @JvmStatic
    fun getRenderThreadOrNull(): RenderThread? = renderThread?.takeIf { it.isAlive }

    @JvmStatic
    fun newRenderThread(): RenderThread = RenderThread().also {
        renderThread = it
        it.start()
    }
}
