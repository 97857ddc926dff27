/*
 * Runs the export step of the GL operation chain, and otherwise passes the source image through.
 * While EditorSaveState reports rendering, each doOperation call drives one step of a lazily
 * chosen saver and shows that step's texture in the preview. It then flags itself dirty until the
 * saver is done. At that point it fires the save callback, finishes the export, unlocks the UI and
 * drops the saver. When not rendering, it returns the source texture cropped to the full canvas
 * with output disabled, and the companion counters for background encoding feed the saver's
 * running flag.
 */
package ly.img.android.pesdk.backend.operator.rox

import androidx.annotation.Keep
import request.RenderRequest
import render.RenderSettings
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicInteger
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.pesdk.backend.model.constant.ExportFileType
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.backend.operator.rox.saver.PngSaver
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverJPEG
import ly.img.android.pesdk.utils.ThreadUtils
import programs.ShapeDrawProgram
import textures.TextureUtils
import app.geometry.MultiRect
import app.geometry.PoolOwner

@Keep
public open class RoxSaveOperation : RoxGlOperation() {
    override val estimatedMemoryConsumptionFactor: Float = 0f
    private val loadState by lazy { stateHandler.getState<LoadState>() }
    private val showState by lazy { stateHandler.getState<EditorShowState>() }
    private val saveState by lazy { stateHandler.getState<EditorSaveState>() }
    private val saveSettings by lazy { stateHandler.getState<SaveSettings>() }

    private val screenShape by SetupInit { GlRect() }
    private val drawToScreenProgram by SetupInit { ShapeDrawProgram() }
    /**
     * True from the first rendering call of an export until the saver is done, so the UI lock and
     * saver setup happen once per export and the unlock pairs with that lock.
     */
    private var isStarted = false
    private val editorSaveState by lazy { stateHandler.getState<EditorSaveState>() }

    private fun initSaver() {
        // An existing saver is kept, and only a null one is replaced.
        if (saveState.saver == null) {
            saveState.saver = when {
                loadState.sourceType == LoadState.SourceType.VIDEO -> {
                    // The video saver is looked up by name; any failure falls back to the PNG saver.
                    try {
                        val saver: Class<*> = Class.forName("ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo")
                        // The class must have a public constructor that takes this operation; a
                        // missing class or constructor, or a result that is not an
                        // AbstractRoxSaver, ends in the catch.
                        val constructor: Constructor<*> = saver.getConstructor(RoxSaveOperation::class.java)
                        constructor.newInstance(this) as AbstractRoxSaver
                    } catch (e: Exception) {
                        PngSaver(this)
                    }
                }
                else -> when (editorSaveState.resolveOutputFormat()) {
                    ExportFileType.IMAGE_JPEG -> RoxSaverJPEG(this)
                    ExportFileType.IMAGE_PNG -> PngSaver(this)
                    else -> throw RuntimeException("Can not save unknown format")
                }
            }
        }
    }

    /**
     * Render the operation
     *
     * @param requested what the operation should return
     */
    override fun doOperation(requested: RenderRequest): TextureUtils? {
        // A release since the last call is handled once here: the flag is reset and the current
        // saver, if any, has setupPending cleared before it renders again.
        if (contextLost) {
            contextLost = false
            saveState.saver?.setupPending = false
        }

        if (editorSaveState.isRendering) {
            if (!isStarted) {
                isStarted = true
                // Headless exports skip the UI lock, and the same check guards the unlock below.
                if (!isHeadlessRendered) {
                    ThreadUtils.lockUi()
                }
                initSaver()
            }

            // initSaver either assigns a saver or throws, so a null here is treated as fatal.
            val saver = saveState.saver ?: throw RuntimeException("Export Saver lost")
            // The saver runs only when the show state is not resumed and both counters are above
            // zero. For example, with the editor not resumed, one low-priority request and two
            // background tasks, the argument is !(false || false || false), which is true; if
            // backgroundTaskCount is 0, it is false.
            saver.setRunning(
                !(showState.isResumed
                    || instancedForceLowPriority.get() <= 0
                    || backgroundTaskCount.get() <= 0)
            )
            saver.renderTexture()?.also { tex -> showTextureInPreview(tex) }

            if (saver.isDone()) {
                saveSettings.callback?.saveEdit()
                editorSaveState.finishExport()
                if (isStarted) {
                    isStarted = false
                    if (!isHeadlessRendered) {
                        ThreadUtils.unlockUi()
                    }
                }
                saveState.saver = null
            } else {
                // Marking the operation dirty makes the chain call doOperation again, which
                // renders the next saver step.
                flagAsDirty()
            }
        } else {
            // Outside an export, the request is forwarded with output disabled and a crop covering
            // the whole canvas, from 0,0 to canvasWidth by canvasHeight.
            val settings = RenderSettings.obtain(requested)
            settings.setOutputEnabled(false)
            settings.cropRect = MultiRect.obtainFromInts(0, 0, showState.canvasWidth, showState.canvasHeight)

            val instance = requestSourceAsTexture(settings)

            settings.recycle()
            return instance
        }
        // During an export, this operation gives no texture to later steps.
        return null
    }

    /**
     * Set by onRelease and consumed at the start of the next doOperation.
     */
    private var contextLost = false
    override fun onRelease() {
        super.onRelease()
        contextLost = true
    }

    /**
     * Draws only when a preview view exists; a null view argument makes the screen rect derive
     * from the transformed crop rect.
     */
    protected fun showTextureInPreview(texture: TextureUtils, view: MultiRect? = null) {
        if (showState.previewView != null) {
            if (view == null) {
                // Temporary rects are registered with the pool and recycled together once the
                // screen shape has its rect.
                val pool = PoolOwner.obtain()
                val view = showState.transformedCropRect
                pool.root.setParent(view)
                pool.addRect(view)

                // The rect comes from MultiRect.obtainFitted, given the crop rect's width and
                // height and the canvas width and height.
                screenShape.setRect(
                    MultiRect.obtainFitted(
                        view.width.toDouble(), view.height.toDouble(),
                        showState.canvasWidth.toDouble(), showState.canvasHeight.toDouble()
                    ).also { mapRect ->
                        pool.root.setParent(mapRect)
                        pool.addRect(mapRect)

                        mapRect.reapplyBounds()
                    }
                )

                pool.recycleAll()
            }

            screenShape.useProgram(drawToScreenProgram)
            drawToScreenProgram.setTexture(texture)
            screenShape.draw()

            // The shape is released after each draw.
            screenShape.release()
        }
    }

    override fun glSetup(): Boolean {
        return true
    }

    override fun onRebound() {
        super.onRebound()
    }

    public companion object {
        /**
         * Both counters are plain tallies, so acquire and release calls must pair, since nothing
         * here stops them from going below zero.
         */
        private val instancedForceLowPriority = AtomicInteger(0)
        private val backgroundTaskCount = AtomicInteger(0)

        @JvmStatic
        public fun acquireBackgroundEncoding() {
            backgroundTaskCount.incrementAndGet()
        }

        @JvmStatic
        public fun acquireLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.incrementAndGet()
        }

        @JvmStatic
        public fun backgroundEncodingIsRunning(): Boolean {
            return backgroundTaskCount.get() > 0
        }

        @JvmStatic
        public fun releaseBackgroundEncoding() {
            backgroundTaskCount.decrementAndGet()
        }

        @JvmStatic
        public fun releaseLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.decrementAndGet()
        }
    }
}
