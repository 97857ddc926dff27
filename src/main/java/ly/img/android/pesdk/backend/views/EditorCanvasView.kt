/*
 * Renders the editor preview on an OpenGL surface through a RoxOperator, draws drawable layers on
 * top with a Canvas, and routes touches either to layers or to a pinch/pan of the canvas. The UI
 * side writes uiSafeTransformation, and renderFrame copies it into glSafeTransformation before
 * rendering, so the GL pass and captureBitmap read one stable snapshot. Every loop over the layer
 * list runs between lockLayers and unlockLayers in try/finally. attachState sets up the preview
 * view, transformation and background color. createRoxOperator only builds the operator once the
 * stage has a size, and detachState releases it.
 */
package ly.img.android.pesdk.backend.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.MotionEvent

import app.geometry.CanvasTransformation
import app.geometry.MultiRect
import app.geometry.RectPool

import kotlin.math.max
import kotlin.math.min

import ly.img.android.OperationConfig
import ly.img.android.OverlayIds
import ly.img.android.opengl.canvas.GlCanvas
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator
import ly.img.android.pesdk.backend.views.abstracts.AbstractUISurfaceView
import ly.img.android.pesdk.utils.ClassUtils
import ly.img.android.pesdk.utils.LayerBounds
import ly.img.android.pesdk.utils.MathUtils

import textures.RenderTarget

@Suppress("MemberVisibilityCanBePrivate", "unused")
open class EditorCanvasView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractUISurfaceView(context, attrs, defStyleAttr), RoxOperator.Listener {

    // Resolved from stateHandler on first access and cached for the life of the view.
    private val editorSaveState by lazy { stateHandler.getState(EditorSaveState::class.java) }
    private val layerListSettings by lazy { stateHandler.getState(LayerListSettings::class.java) }
    private val transformSettings by lazy { stateHandler.getState(TransformSettings::class.java) }

    // RGBA as floats in the 0..1 range, default opaque black; prepareGl hands it to
    // GlCanvas.clearColor.
    private var backgroundColor: FloatArray = floatArrayOf(0F, 0F, 0F, 1F)
    // Float.MIN_VALUE marks "not yet measured", so only the first onSizeChanged records a ratio,
    // e.g. 1080x1920 gives 0.5625.
    private var aspectRatio = Float.MIN_VALUE

    // Reused buffers for applyTransformation, so move events allocate no arrays.
    private val pivot: FloatArray = FloatArray(2)
    private val offset: FloatArray = FloatArray(2)

    /**
     * This ux matrix will be used while to change UI states only
     */
    protected var uiSafeTransformation: CanvasTransformation = CanvasTransformation.permanent()

    /**
     * This ux matrix will be used while to change GL states only
     */
    protected var glSafeTransformation: CanvasTransformation = CanvasTransformation.permanent()

    /**
     * The internal [Rect] which represents the view bounds in context of OpenGl stage.
     */
    protected var stage: Rect = Rect()

    // One-shot flag: set by enableBackgroundRender and cleared by renderFrame as soon as the save
    // state stops rendering.
    private var backgroundRenderAllowed = false
    protected var roxOperator: RoxOperator? = null

    init {
        id = OverlayIds.CANVAS
    }

    open fun layerListLock() {
        requestPreviewRefresh()
    }

    override fun onChanged() {
        requestPreviewRefresh()
    }

    override val allowBackgroundRender: Boolean
        get() = backgroundRenderAllowed

    // Snapshots the UI transformation for this GL pass. A background render calls render(false)
    // and skips preview notification and capture; a normal render calls render(true), reports the
    // preview and stores a capture if enabled.
    open fun renderFrame() {
        glSafeTransformation.set(uiSafeTransformation)

        if (backgroundRenderAllowed && !editorSaveState.isRendering) {
            backgroundRenderAllowed = false
        }

        if (backgroundRenderAllowed) {
            roxOperator?.render(false)
        } else {
            roxOperator?.render(true)
            showState.onPreviewRendered()

            if (captureEnabled) {
                capturedBitmap = captureBitmap()
            }
        }
    }

    // getCanvasMatrix hands out a pooled matrix, which is recycled after its values are copied.
    open fun syncUiTransformation(showState: EditorShowState) {
        val cut = showState.getCanvasMatrix()
        uiSafeTransformation.set(cut)
        cut.recycle()

        requestPreviewRefresh()
    }


    fun applyBackgroundColor(layerListSettings: LayerListSettings) {
        this.backgroundColor = layerListSettings.backgroundColorRgba

        requestPreviewRefresh()
    }

    fun updateFrameRate(loadState: LoadState) {
        val info = loadState.videoSource?.fetchFormatInfo()
        if (info != null) {
            frameRate = info.frameRate.toFloat()
        }
    }

    // super runs first so showState and stateHandler are usable below.
    override fun attachState(stateHandler: StateHandler) {
        super.attachState(stateHandler)

        showState.setPreviewView(this)

        val cut = showState.getCanvasMatrix()
        uiSafeTransformation.set(cut)
        cut.recycle()

        backgroundColor = stateHandler.getSettings(LayerListSettings::class.java).backgroundColorRgba
        layerListSettings.lockLayers()
        try {
            layerListSettings.layers.forEach {
                it.layer.hasChanges()
            }
        } finally {
            layerListSettings.unlockLayers()
        }
        // Only has an effect when isRenderable; otherwise the layer stages are left unchanged.
        refreshLayerStages()
        requestPreviewRefresh()
    }

    // Until showState is fully ready, the view is filled with the integer background color from
    // the settings. Visible LayerDrawable layers are then drawn in list order, so later layers end
    // up on top.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showState.isFullyReady()) {
            canvas.drawColor(stateHandler.getSettings(LayerListSettings::class.java).backgroundColor)
        }

        layerListSettings.lockLayers()
        try {
            for (layerSettings in layerListSettings.layers) {
                val layer = layerSettings.layer

                if (layer is LayerDrawable && layer.isVisible) {
                    layer.draw(canvas)
                }
            }
        } finally {
            layerListSettings.unlockLayers()
        }
    }

    // The stage always starts at the origin with the view size, and each layer gets the new stage
    // size.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (aspectRatio == Float.MIN_VALUE) {
            aspectRatio = w / h.toFloat()
        }
        stage.set(0, 0, w, h)
        layerListSettings.lockLayers()
        try {
            for (stateLayer in layerListSettings.layers) {
                stateLayer.layer.onSizeChanged(stage.width(), stage.height())
            }
        } finally {
            layerListSettings.unlockLayers()
        }
    }

    // Renders into an offscreen target the size of the view, then reads back either the whole
    // target or, with cropCapture, only the image rect under glSafeTransformation.
    open fun captureBitmap(): Bitmap {
        val bufferId = RenderTarget()

        bufferId.setFilter(GLES20.GL_LINEAR)
        bufferId.setSize(width, height)

        try {
            bufferId.bind(true, 0)

            // A failed render is only printed, and the target is still read below.
            roxOperator?.render(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rectBuffer = MultiRect.obtain()
        val multiRect = showState
                .transformRect(glSafeTransformation, rectBuffer)
                .getRounded()
        val x = multiRect.left
        // GL rows count from the bottom, so the top is flipped: stage height 1000 and rect bottom
        // 900 give y = 100.
        val y = stage.height() - multiRect.bottom
        val textureWidth = multiRect.width()
        val textureHeight = multiRect.height()

        RectPool.recycleMultiRect(rectBuffer)
        RectPool.recycleRect(multiRect)

        try {
            return if (EditorCanvasView.cropCapture) {
                bufferId.readBitmap(x, y, textureWidth, textureHeight)
            } else {
                bufferId.readFullBitmap()
            }
        } finally {
            // The target is released once its pixels have been read, even when reading throws.
            bufferId.release()
        }
    }

    // translateX/translateY hold the clamped pan and scale the user zoom in 1..maxZoom; the start
    // values are snapshots taken at touch start.
    private var translateX = 0F
    private var translateY = 0F

    private var startScale = 0F

    private var startTranslateX = 0F
    private var startTranslateY = 0F
    private var scale = 1F

    // Record which gesture owns the running touch sequence: one-finger zoom/move or two-finger
    // rotate/scale.
    private var primaryPointerDown = false
    private var secondaryPointerDown = false

    // True once a layer has received onDraw, so a gesture that takes over can send
    // onCanceledLayerEvent.
    private var layerTouchActive = false

    // Maps the screen event into canvas space with a copy of the UI transformation; the mapped
    // event is recycled even if handling throws.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val transformation = uiSafeTransformation.obtainCopy()
        val transformedMotionEvent = LayerBounds.obtain(event, transformation)
        transformation.recycle()
        try {
            return handleTouchEvent(transformedMotionEvent)
        } finally {
            transformedMotionEvent.recycle()
        }
    }

    // Precedence per event: double tap, then layer hit test, then drawing on the active layer,
    // then canvas zoom and pan. Every path consumes the event.
    open fun handleTouchEvent(event: LayerBounds): Boolean {
        // Canvas mode flags: 1 zoom and move, 2 rotate and scale, 4 layer interaction, 8 layer double tap
        val doZoomAndMove = showState.hasCanvasMode(1) && event.pointerCount == 1
        val doRotationAndScale = showState.hasCanvasMode(2) && event.pointerCount == 2
        val interactLayers = showState.hasCanvasMode(4) && event.isPrimaryDown
        val doubleClickOnLayers = showState.hasCanvasMode(8) && event.isSecondaryDown

        // A new gesture is accepted when none is running, or when the pointer count matches an
        // enabled zoom mode; otherwise only a touch end is processed below.
        if ((!secondaryPointerDown && !primaryPointerDown) || doRotationAndScale || doZoomAndMove) {
            primaryPointerDown = doZoomAndMove
            secondaryPointerDown = doRotationAndScale

            if (doubleClickOnLayers) {
                showState.onLayerDoubleTapped()
            } else if (interactLayers) {
                // The first interactive layer whose onTouch returns true becomes selected; if none
                // hits, null clears the selection.
                var hitResult: AbsLayerSettings? = null

                if (layerTouchActive) {
                    layerTouchActive = false
                    showState.onCanceledLayerEvent()
                }

                layerListSettings.lockLayers()

                try {

                    layerListSettings.layers.apply {
                        val size = size
                        if (size > 0) {
                            // Topmost layer first
                            for (i in (size - 1) downTo 0) {

                                val layer = get(i)
                                if (layer.layer.isInteractive && layer.layer.onTouch(event)) {
                                    hitResult = layer
                                    break
                                }
                            }
                        }
                    }

                } finally {
                    layerListSettings.unlockLayers()
                }

                layerListSettings.setSelectedLayer(hitResult)

            } else if (!doZoomAndMove && !doRotationAndScale) {

                if (event.isTouchStart) {
                    showState.onLayerTouchStart()
                }

                // Strokes go to the active layer or, failing that, the selected one, bracketed by
                // the touch start and end notifications.
                val activeLayer = layerListSettings.getActiveOrSelectedLayer()?.layer

                if (activeLayer != null) {
                    layerTouchActive = true
                    activeLayer.onDraw(event)
                }

                if (event.isTouchEnd) {
                    showState.onLayerTouchEnd()
                }
            } else {
                if (layerTouchActive) {
                    layerTouchActive = false
                    showState.onCanceledLayerEvent()
                }

                // The start values anchor the gesture, so later events apply the cumulative pinch
                // and drag to them instead of compounding.
                if (event.isTouchStart) {
                    startTranslateX = translateX
                    startTranslateY = translateY
                    startScale = scale
                } else {
                    val ms = event.obtainTransformDifference()
                    val screenSpaceLayerBounds = event.screenEvent.obtainTransformDifference()
                    val showState = showState
                    val realLayerBounds = MultiRect.obtain()
                    val clippedCanvasRect = showState.getClippedCanvasRectF(realLayerBounds)
                    val cropRect = transformSettings.getCropRect()

                    // Example: startScale 2 with pinch 1.5 gives 3, while a pinch of 20 would give
                    // 40 and is clamped to 30.
                    scale = MathUtils.clamp(startScale * screenSpaceLayerBounds.scale, 1F, maxZoom)

                    // Fit factor for the crop inside the clipped canvas: canvas 1000x800 and crop
                    // 2000x1000 give min(0.5, 0.8) = 0.5. The floor of 0.001 keeps it positive.
                    val maxScale = max(0.001F, min(
                            clippedCanvasRect.width() / cropRect.width(),
                            clippedCanvasRect.height() / cropRect.height()
                    ))

                    val scaleFactor = maxScale * scale

                    // Move range
                    val tx = ((cropRect.width() * scaleFactor - clippedCanvasRect.width()) / 2F).coerceAtLeast(0F)
                    val ty = ((cropRect.height() * scaleFactor - clippedCanvasRect.height()) / 2F).coerceAtLeast(0F)

                    // Pan is limited to half the overflow: crop width 2000 at scaleFactor 1.5 is
                    // 3000, minus 1000 canvas gives tx = 1000. At scale 1 the crop fits, so tx is
                    // 0 and there is no pan.
                    translateX = MathUtils.clamp(startTranslateX - screenSpaceLayerBounds.translateX, -tx, tx)
                    translateY = MathUtils.clamp(startTranslateY - screenSpaceLayerBounds.translateY, -ty, ty)

                    pivot[0] = cropRect.centerX()
                    pivot[1] = cropRect.centerY()

                    // The crop center is placed at the canvas center minus the pan, so the content
                    // follows the finger.
                    offset[0] = clippedCanvasRect.centerX() - translateX
                    offset[1] = clippedCanvasRect.centerY() - translateY

                    showState.applyTransformation(scaleFactor, pivot, offset)

                    // Pooled objects obtained for this move event go back to their pools once the
                    // transformation is applied.
                    ms.recycle()
                    cropRect.recycle2()
                    clippedCanvasRect.recycle2()
                }
            }

            // Touch end frees the canvas for the next gesture, whichever branch ran.
            if (event.isTouchEnd) {
                layerTouchActive = false
                primaryPointerDown = false
                secondaryPointerDown = false
            }

            return true
        }

        // A gesture is still running, only finish it on touch end
        if (event.isTouchEnd) {
            if (layerTouchActive) {
                layerTouchActive = false
                showState.onCanceledLayerEvent()
            }
            // onLayerTouchEnd is sent for any gesture that ends here, even when no layer was
            // touched.
            showState.onLayerTouchEnd()
            primaryPointerDown = false
            secondaryPointerDown = false
        }

        return true
    }

    protected fun ensureMinimumZoom() {
        // A scale under 1.01 counts as unzoomed and snaps back to fitting the current crop.
        if (showState.scale < 1.01F) {
            showState.fitCurrentCrop(true)
        }
    }

    protected fun onLayoutRefresh() {
        layoutRefresh()
    }

    fun invalidateCanvas() {
        invalidate()
    }

    protected fun onRenderRefresh() {
        renderRefresh()
    }

    override fun detachState(stateHandler: StateHandler) {
        super.detachState(stateHandler)
        layerListSettings.lockLayers()
        try {
            layerListSettings.layers.forEach {
                it.layer.isDraggable
            }
        } finally {
            layerListSettings.unlockLayers()
        }

        // The operator is released and dropped, so a later attach has to create a new one through
        // createRoxOperator.
        roxOperator?.onRelease()
        roxOperator = null

        showState.setPreviewView(null)
    }

    // Resets GL state and the clear color before each frame, so changes from other GL users don't
    // leak into the preview.
    override fun prepareGl() {
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DITHER)
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_SAMPLE_COVERAGE)
        GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL)

        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST)
        GlCanvas.clearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3])

        renderFrame()
    }

    override fun createRoxOperator(): Boolean {
        // Builds the operator only once the stage has a size and the image rect is wider than 1;
        // otherwise it returns false and leaves roxOperator untouched.
        if (stage.width() > 0 && stage.height() > 0 && showState.getImageRect().width() > 1) {
            roxOperator = RoxOperator(stateHandler, false).apply {
                setOperations(*showState.getRoxOperationClasses())
                setExportOperations(*ClassUtils.recursiveClassArrayLoad(
                        OperationConfig.operationStack,
                        RoxOperation::class
                ))
                // Registered as listener, so onChanged from the operator triggers a preview
                // refresh.
                setListener(this@EditorCanvasView)
            }

            return true
        }

        return false
    }

    open fun enableBackgroundRender() {
        backgroundRenderAllowed = true
    }

    // Equality depends only on runtime class: any two instances of the same class are equal, and
    // hashCode matches that.
    override fun equals(other: Any?): Boolean {
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun invalidate() {
        super.invalidate()
    }

    override fun postInvalidate() {
        super.postInvalidate()
    }

    open fun requestPreviewRefresh() {
        requestRender(false)
    }

    override fun requestRender(onTop: Boolean) {
        // Requests are dropped while the view isn't renderable, unless a save render is in
        // progress.
        if (isRenderable || editorSaveState.isRendering) {
            super.requestRender(onTop)
        }
    }

    fun refreshLayerStages() {
        if (!isRenderable) {
            return
        }
        layerListSettings.lockLayers()
        try {
            layerListSettings.layers.forEach {
                val layer = it.layer
                // Only layers that report changes are resized to the current stage.
                if (layer.hasChanges()) {
                    layer.onSizeChanged(stage.width(), stage.height())
                }
            }
        } finally {
            layerListSettings.unlockLayers()
        }
    }

    // Shared by every instance of the view; maxZoom is the upper bound for the user zoom scale.
    companion object {
        @Volatile
        private var captureEnabled = false
        @Volatile
        private var cropCapture = false
        @Volatile
        private var capturedBitmap: Bitmap? = null
        private var maxZoom = 30F
    }
}
