// Stand-in for the photo editor SDK's GL surface view (part of the GL stand-in): while attached, a render loop on
// its own thread draws a frame when one is requested, and keeps drawing while a background (export) render is
// allowed. There is no real GL surface; the view counts as ready once it is attached and has a size.
package ly.img.android.opengl.egl

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner

abstract class GLSurfaceBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SurfaceView(context, attrs, defStyleAttr), ViewStateHandlerOwner {

    final override val stateHandler: StateHandler =
        if (isInEditMode) StateHandler(context) else StateHandler.findInViewContext(context)

    protected val showState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }

    var frameRate: Float = 60f
    protected var uiDensity: Float = 1f
        private set

    @Volatile
    private var surfaceReady = false
    @Volatile
    private var attached = false
    @Volatile
    private var paused = false
    @Volatile
    private var renderRequested = false
    private var operatorReady = false
    @Volatile
    private var loop: Thread? = null

    open val allowBackgroundRender: Boolean get() = false

    val isRenderable: Boolean get() = surfaceReady && attached && !paused && width > 0 && height > 0

    fun setUiDensity(density: Float) {
        uiDensity = density
    }

    fun setSurfaceReady(ready: Boolean) {
        surfaceReady = ready
    }

    protected abstract fun prepareGl()

    protected open fun createRoxOperator(): Boolean = true

    open fun requestRender(onTop: Boolean) {
        renderRequested = true
    }

    fun renderRefresh() = requestRender(false)

    fun layoutRefresh() = requestLayout()

    open fun attachState(stateHandler: StateHandler) {}

    open fun detachState(stateHandler: StateHandler) {}

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
        requestRender(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        surfaceReady = true
        stateHandler.registerListener(this)
        attachState(stateHandler)
        // The loop runs while it is the current one, so it is set before the thread starts.
        val thread = Thread(::renderLoop, "imgly-gl-surface").apply { isDaemon = true }
        loop = thread
        thread.start()
    }

    override fun onDetachedFromWindow() {
        attached = false
        loop = null
        stateHandler.unregisterListener(this)
        detachState(stateHandler)
        super.onDetachedFromWindow()
    }

    private fun renderLoop() {
        val thread = Thread.currentThread()
        while (attached && loop === thread) {
            val background = allowBackgroundRender
            if ((renderRequested && isRenderable) || background) {
                renderRequested = false
                val frameStart = System.nanoTime()
                try {
                    if (operatorReady || createRoxOperator()) {
                        operatorReady = true
                        prepareGl()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Like a display's frame rate: at most frameRate frames a second (an export renders unpaced).
                if (!background) {
                    val rest = (1000f / frameRate).toLong() - (System.nanoTime() - frameStart) / 1_000_000
                    if (rest > 0) Thread.sleep(rest)
                }
            } else {
                Thread.sleep(10)
            }
        }
    }
}
