package ly.img.android.pesdk.backend.views.abstracts

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import ly.img.android.opengl.egl.EglRenderer
import ly.img.android.opengl.egl.RenderThread
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The foundation for OpenGL based views.
 * `AbstractUITextureView` will receive [EditorShowState] information from the surrounding
 * [StateHandler] to draw it to a surface canvas.
 * Developers can subclass `AbstractUITextureView` to implement their custom
 * view logic.
 *
 *
 * `AbstractUITextureView` can be included in `xml` layouts or used directly inside applications.
 *
 *
 */
abstract class AbstractUITextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextureView(context, attrs, defStyleAttr), ViewStateHandlerOwner {
    /**
     * In the layout editor a standalone handler is created. At runtime the view must sit in a
     * context that provides a StateHandler, or construction fails.
     */
    final override val stateHandler: StateHandler = if (isInEditMode) StateHandler(context) else {
        try {
            StateHandler.findInViewContext(context)
        } catch (e: StateHandler.StateHandlerNotFoundException) {
            throw RuntimeException("This view need an ImgLyActivity")
        }
    }

    /**
     * Holds the current pixel density. This allows for easy dp to pixel conversion in the
     * [.onDraw] method. This attribute can be used in subclasses.
     */
    protected var uiDensity: Float = resources.displayMetrics.density

    /**
     * Holds the current [EditorShowState]. This attribute can be used in subclasses.
     */
    protected var showState: EditorShowState = stateHandler.getStateModel(EditorShowState::class.java)

    /**
     * Will be called from `this.onAttachedToWindow()`
     * and if a new StateHandler is attached.
     *
     * @param stateHandler the new attached StateHandler
     */
    protected open fun onStateHandlerAttached(stateHandler: StateHandler) {
        requestDraw()
    }

    /**
     * Will be called from `this.onDetachedFromWindow()`
     * and if a StateHandler is detached.
     *
     * @param stateHandler the detached StateHandler
     */
    protected open fun onStateHandlerDetached(stateHandler: StateHandler) {
    }


    /**
     * Detaches the renderer from this view when the object is collected.
     */
    protected fun finalize() {
        eglRenderer.setSurface(null)
    }

    private var drawPending: Boolean = true
    private var initialized: Boolean = true

    /** Draws and updates all data which can only done on a opengl surface  */
    abstract fun onDrawFrame()

    /** Must returns TRUE if rendering is ready to start  */
    abstract val isRenderReady: Boolean

    private object Uninitialized

    /**
     * A value computed lazily on the render thread. Creating one registers it in pendingInits, and
     * prepareFrame runs every registered initializer before the first draw. Reading it earlier
     * yields the Uninitialized marker cast to T.
     */
    inner class SetupInit<T>(
            private val initializer: () -> T
    ) {
        init {
            pendingInits.add(this)
        }

        private var value: Any? = Uninitialized

        val delegatedValue: T
            @Suppress("UNCHECKED_CAST")
            get() = value as T

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
                delegatedValue

        fun initialize() {
            value = initializer()
        }

        override fun toString() = delegatedValue.toString()
    }

    // <editor-fold name="Rendering" defaultstate="collapsed">
    private val eglRenderer = EglRenderer().apply { setSurface(this@AbstractUITextureView) }

    // <editor-fold name="RenderThreadStuff" defaultstate="collapsed">

    /**
     * Returns True if this view is attached to a window.
     *
     * @return True if the view is attached to a window, otherwise false.
     *
     * @see .onAttachedToWindow
     * @see .onDetachedFromWindow
     */
    var isAttached: Boolean = false

    private var renderThread: RenderThread? = null

    /**
     * Lazily creates a render thread, and replaces it if the previous one has died. A new thread
     * resets the pending and initialized flags, so the setup initializers run again on it.
     */
    private val thread: RenderThread
        get() {
            var thread: RenderThread? = renderThread
                    ?.takeIf { it.isAlive }

            if (thread == null) {
                initialized = true
                drawPending = true

                thread = ThreadUtils.newRenderThread()
                renderThread = thread
            }

            return thread
        }

    /**
     * Returns true once isRenderReady is true. While rendering is not ready, drawPending stays
     * set, so each later call repeats the check.
     */
    private fun prepareFrame(): Boolean {
        var ready = true
        if (drawPending) {
            if (initialized) {
                initialized = false
                for (init in pendingInits) {
                    init.initialize()
                }
            }

            ready = isRenderReady
            drawPending = !ready
        }
        return ready
    }

    /**
     * Runs on the render thread. Clearing drawQueued first lets requests made during the frame
     * queue another post. If the renderer is not ready, a retry is queued only while the view is
     * attached, so a detached view stops polling.
     */
    private val drawTask = Runnable {
        if (drawQueued.compareAndSet(true, false)) {
            if (eglRenderer.isReady) {
                if (prepareFrame()) {
                    onDrawFrame()
                    eglRenderer.swapBuffers()
                    eglRenderer.flush()

                    // A request made while this frame was queued is replayed once here rather than
                    // being lost.
                    if (redrawRequested.compareAndSet(true, false)) {
                        requestDraw()
                    }
                } else {
                    requestDraw()
                }
            } else if (isAttached) {
                requestDraw()
            }
        }
    }

    /**
     * Together these keep at most one draw task posted. Extra requests collapse into a single
     * follow-up redraw.
     */
    private val drawQueued = AtomicBoolean(false)
    private val redrawRequested = AtomicBoolean(false)

    private val pendingInits: MutableList<SetupInit<*>> = ArrayList()

    /** Requests a rendering if not already queued.
     * Note: Do not call this in the render method its self always check `drawQueued` */
    fun requestDraw() {
        // Posts only if no draw is queued. Otherwise it marks a redraw for the running task to
        // replay.
        if (drawQueued.compareAndSet(false, true)) {
            thread.post(drawTask)
        } else {
            redrawRequested.set(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The hook runs before isAttached is set. A draw it requests therefore sees a detached
        // view if the renderer is not ready yet.
        onStateHandlerAttached(stateHandler)

        isAttached = true
        stateHandler.attachOwner(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        isAttached = false
        stateHandler.detachOwner(this)

        // Releasing on the render thread keeps the renderer's teardown on the same thread that
        // draws with it.
        thread.post {
            eglRenderer.release()
        }

        onStateHandlerDetached(stateHandler)
    }

    /**
     * This method should only called from a UI thread.
     */
    fun requestReset() {
        // Runs on the UI thread. It clears both flags, so a stuck queued state cannot block
        // requestDraw, then starts a fresh draw.
        post {
            drawQueued.set(false)
            redrawRequested.set(false)

            requestDraw()
        }
    }

    // </editor-fold>

    companion object
}
