package ly.img.android.pesdk.backend.model.state

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import app.geometry.CanvasTransformation
import app.geometry.MultiRect
import ly.img.android.OperationStacks
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.views.EditorCanvasView
import ly.img.android.pesdk.utils.ClassUtils
import ly.img.android.pesdk.utils.ThreadUtils
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * Mutable state for the editor's canvas and transformation presentation.
 */
class EditorShowState : ImglyState() {

  companion object {
    /**
     * The default canvas mode flags used by new instances.
     */
    @JvmField
    var defaultCanvasMode: Int = 15
  }

  private val transformListener: TransformAnimationListener =
    TransformAnimationListener()

  // LOCK STATES
  private var isLocked: Boolean = false
  private var ready = false
  private var previewReady = false
  private var canvasTransformation: CanvasTransformation? = null
  private var transformAnimator: ValueAnimator? = null
  private var forceUpdate = false
  private var isPngSource = false
  private var isVideoSource = false
  var isResumed: Boolean = false
    private set


  private val transformSettings by lazy { getState(
    TransformSettings::class.java) }

  private val loadState by lazy { getState(LoadState::class.java) }

  private var canvasMode = defaultCanvasMode

  /** The image rect of the displayed image preview. */
  private var imageRect: Rect = Rect(0, 0, 1, 1)

  /** The real world bounds of the displayed image preview. */
  val imageRectF: MultiRect = MultiRect.obtainPermanentWithBounds(0f, 0f, 1f, 1f)


  /**
   * This is the absolute canvas rect on screen.
   *
   * @see getClippedCanvasRect
   */
  val canvasRect: Rect = Rect()

  /**
   * A temp cache for clippedViewRect
   *
   * @see clippedViewRect
   */
  private val tempViewRect = Rect()

  var scale: Float = 1f
    private set

  private var previewViewRef = WeakReference<EditorCanvasView>(null)

  /** Image preview overlap. */
  private var stageOverlap: Int = -1

  fun setStageOverlap(stageOverlap: Int) {
    this.stageOverlap = stageOverlap
    onKeyChanged("EditorShowState.STAGE_OVERLAP")
  }

  private fun setCanvasTransformation(canvasTransformation: CanvasTransformation) {
    this.canvasTransformation = canvasTransformation
    onKeyChanged("EditorShowState.TRANSFORMATION")
  }

  /**
   * Use this method to set the canvas transformation with an animation
   */
  fun animateTransform(
      delay: Int,
      duration: Int,
      targetScale: Float,
      sourcePos: FloatArray,
      destinationPos: FloatArray) {
    // Cancelling first stops the running animation; its listener sets isCancelled, so the
    // cancelled run never applies its final transformation.
    transformAnimator?.cancel()

    // Starts from a copy of the current transformation; if none exists yet the pool call receives
    // null.
    val transformation = CanvasTransformation.obtain(canvasTransformation)
    val targetTransformation = CanvasTransformation.obtain()
    targetTransformation.setTransformation(
      targetScale, 0f, false,
      sourcePos, destinationPos)

    // The animator is created once and reused, so the update and end listeners are attached a
    // single time and only the start and end values change per call.
    val initTransform = transformAnimator
    if (initTransform == null) {
      transformAnimator =
        ValueAnimator.ofObject(CanvasTransformation.EVALUATOR,
          transformation, targetTransformation).apply {
          addUpdateListener { animation ->
            setCanvasTransformation(
                animation.getAnimatedValue() as CanvasTransformation) }
          addListener(transformListener)
        }

    } else {
      initTransform.setObjectValues(transformation, targetTransformation)
    }
    // Reset after the cancel above, so the end callback of this new run applies the target values.
    transformListener.isCancelled = false
    transformListener.setTargetScale(targetScale)
    // Copied into the listener's own arrays, so later reuse of the shared cropCenter and
    // viewCenter arrays by the caller cannot alter the end values.
    sourcePos.copyInto(transformListener.sourcePos)
    destinationPos.copyInto(transformListener.destinationPos)

    transformAnimator?.apply {
      startDelay = delay.toLong()
      this.duration = duration.toLong()
      start()
    }
  }

  /**
   * Returns a copy of the canvas transformation.
   *
   * @return Copy of the canvas transformation. Must be recycled.
   */
  fun obtainCanvasTransformation(): CanvasTransformation {
    // Created lazily and then fitted to the current crop; the returned value is a pooled copy the
    // caller must recycle.
    if (canvasTransformation == null) {
      canvasTransformation = CanvasTransformation.obtainPermanent()
      applySettings(transformSettings)
    }
    return CanvasTransformation.obtain(canvasTransformation)
  }

  val transformedCropRect: MultiRect
    /**
     * Returns the crop rect transformed by the current canvas matrix.
     */
    get() {
      // Recycled in finally so the pooled matrix returns to the pool even if reading the crop rect
      // throws.
      val canvasMatrix = getCanvasMatrix()

      try {
        val transformState = getState(TransformSettings::class.java)
        val cropRect = MultiRect.obtain()
        return transformState.getTransformedCropRect(cropRect, canvasMatrix)
      } finally {
        canvasMatrix.recycle()
      }
    }

  fun setReady() {
    this.ready = true
    onKeyChanged("EditorShowState.IS_READY")
  }

  /**
   * Returns the current canvas matrix.
   *
   * @return Copy of the transform matrix. Must be recycled.
   */
  fun getCanvasMatrix(): CanvasTransformation {
    var canvasMatrix: CanvasTransformation? = canvasTransformation

    // Same lazy creation as obtainCanvasTransformation; reset gives an identity starting point
    // before the crop is fitted.
    if (canvasMatrix == null) {
      canvasMatrix = CanvasTransformation.obtainPermanent()
      canvasMatrix.reset()
      canvasTransformation = canvasMatrix
      applySettings(transformSettings)
    }

    // The result is the transform settings' matrix followed by the canvas matrix, so crop-space
    // points map to screen space.
    val matrix = transformSettings.obtainTransformation()
    matrix.postConcat(canvasMatrix)
    return matrix
  }

  fun applySettings(transformState: TransformSettings?) {
    // Throws if called with null despite the nullable parameter.
    val cropRect = transformState!!.obtainCropRect()
    fitCropRect(cropRect, layerScale, false)
    cropRect.recycle2()
  }

  private val clippedViewRect: Rect
    get() = getClippedCanvasRect(tempViewRect)

  /**
   * This will adjust the camera to make the cropRect fit into the canvas
   *
   * @param cropRect    is the source rect that will be fitted into the canvas
   * @param layerScale  is the aspect ratio
   * @param withAnimation true if it want to animate the transformation
   *
   * @see TransformSettings.getCropRect
   */
  fun fitCropRect(cropRect: MultiRect, layerScale: Float, withAnimation: Boolean) {
    val viewRect = clippedViewRect

    // Scale that fits the crop width into the view; e.g. a 1000 px wide view and a 500 wide crop
    // with layerScale 2 give 1.0. A zero-sized crop gives infinity or NaN.
    val viewAspectRatio = viewRect.width() / (cropRect.width() * layerScale).toFloat()
    val viewVerticalAspectRatio = viewRect.height() / (cropRect.height() * layerScale).toFloat()

    // The smaller ratio keeps the whole crop visible on both axes.
    val fittingScale = min(viewAspectRatio, viewVerticalAspectRatio)
    // Floor of 0.0001 keeps a zero view size from producing a zero scale.
    val fittingScaleFinal = fittingScale.coerceAtLeast(0.0001f)

    // These point to shared member arrays that are overwritten on every call; callers must not
    // keep them.
    val fromPoint = cropCenter
    val toPoint = viewCenter
    fromPoint[0] = cropRect.centerX()
    fromPoint[1] = cropRect.centerY()
    toPoint[0] = viewRect.centerX().toFloat()
    toPoint[1] = viewRect.centerY().toFloat()

    if (withAnimation) {
      animateTransform(200,
          500,
          fittingScaleFinal,
          fromPoint,
          toPoint)
    } else {
      applyTransformation(
          fittingScaleFinal,
          fromPoint,
          toPoint)
    }
  }

  /**
   * Returns true if non plain (simple single bitmap) transformation are OK. Overlays, cropping
   * etc.
   *
   * @return true if the source is a PNG image or a video source
   */
  fun hasNonPlainSource(): Boolean = isPngSource || isVideoSource

  /**
   * Sets the current canvas mode flags for the model
   *
   * @param canvasMode The canvas mode flags
   */
  fun setCanvasMode(canvasMode: Int) {
    this.canvasMode = canvasMode
    onKeyChanged("EditorShowState.CANVAS_MODE")
  }

  fun fitCurrentCrop(withAnimation: Boolean) {
    val trans = transformSettings
    val cropRect = trans.getCropRect(MultiRect.obtain())
    fitCropRect(cropRect, layerScale, withAnimation)
    cropRect.recycle2()
  }

  /**
   * Sets the bounds of the canvas in screen space.
   *
   * @param left   The canvas's left
   * @param top    The canvas's top
   * @param width  The canvas's width
   * @param height The canvas's height
   */
  fun setCanvasBounds(
      left: Int,
      top: Int,
      width: Int,
      height: Int
  ): EditorShowState {
    canvasRect.set(left, top, left + width, top + height)
    onKeyChanged("EditorShowState.CHANGE_SIZE")
    return this
  }

  /**
   * Returns the width of the canvas rect.
   *
   * @return The canvas width
   */
  val canvasWidth: Int
    get() = canvasRect.width()


  /**
   * Returns the height of the canvas rect.
   *
   * @return The canvas height
   */
  val canvasHeight: Int
    get() = canvasRect.height()

  /**
   * Returns temp Image Rect must not be stored should not be recycled.
   *
   * @return the Rect containing the image width and height. It should not be stored anywhere
   * because its content will change.
   */
  fun getImageRect(): Rect {
    // The width of the placeholder 1x1 rect marks the size as unknown; the source size is only
    // read lazily when off the main thread.
    if (imageRect.width() <= 1 && !ThreadUtils.isMainThread()) {
      val size = loadState.sourceSize
      imageRect = Rect(0, 0, size.width, size.height)
    }
    return imageRect
  }

  fun transformRect(
      transformation: CanvasTransformation?,
      cropRect: MultiRect?
  ): MultiRect {
      val trans = getState(TransformSettings::class.java)
      return trans.getTransformedCropRect(cropRect!!, transformation!!)

  }

  /**
   * This will update the current transform matrix.
   *
   * @param targetScale      is the scale of the transformation
   * @param sourcePos        is the source of the translation of the transformation
   * @param destinationPos   is the destination of the translation of the transformation
   */
  fun applyTransformation(
      targetScale: Float,
      sourcePos: FloatArray?,
      destinationPos: FloatArray?) {
    // A direct apply overrides any running animation; its cancel flag stops the end callback from
    // restoring the old target.
    transformAnimator?.cancel()
    scale = targetScale
    // Does nothing until canvasTransformation has been created, though scale and the change event
    // still update.
    canvasTransformation?.setTransformation(
        targetScale, 0f, false,
        sourcePos, destinationPos)
    onKeyChanged("EditorShowState.TRANSFORMATION")
  }

  /**
   * Returns the scale sync with the current selected layer as an aspect ratio of its preview
   * images. If none is selected will return 1.
   *
   * @return The current in editor layers scale.
   */
  val layerScale: Float get() {
    val layerListState = getState(LayerListSettings::class.java)
    val layerState: AbsLayerSettings? = layerListState.getSelectedLayer()
    return layerState?.aspectRatio ?: 1f
  }

  fun onPreviewRendered() {
    // PREVIEW_IS_READY fires only for the first rendered preview; PREVIEW_RENDERED fires every
    // time.
    if (!previewReady) {
      previewReady = true
      onKeyChanged("EditorShowState.PREVIEW_IS_READY")
    }
    this.onKeyChanged("EditorShowState.PREVIEW_RENDERED")
  }

  fun onImageLoaded(loadState: LoadState) {
    val sourceSize = loadState.sourceSize
    // The image rect and fit are only updated once both the source size and a non-empty canvas are
    // known; otherwise the call does nothing.
    if (!sourceSize.isEmpty && canvasRect.width() > 0 && canvasRect.height() > 0) {
      val imgSource = loadState.imageSource
      isPngSource = imgSource != null && imgSource.imageFormat == ImageFileFormat.PNG
      val size = loadState.sourceSize
      imageRect = Rect(0, 0, size.width, size.height)
      imageRectF.set(getImageRect())

      onKeyChanged("EditorShowState.IMAGE_RECT")
      // Fitting runs on the main thread because it may touch the animator and the shared centre
      // arrays.
      ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadTask() {
        override fun run() {
          val cropRect = transformCropRect(MultiRect.obtain())
          fitCropRectFrom(cropRect, false)
          cropRect.recycle2()
        }
      })
    }
  }

  fun onPause() {
    onKeyChanged("EditorShowState.PAUSE")
    isResumed = false
  }

  fun onResume() {
    onKeyChanged("EditorShowState.RESUME")
    isResumed = true
    // Resuming always clears the lock.
    isLocked = false
  }

  /**
   * Returns true if all flags of [mode] are set in the current canvas mode.
   */
  fun hasCanvasMode(mode: Int): Boolean = (canvasMode and mode) == mode

  fun onPreviewDirty() {
    onKeyChanged("EditorShowState.PREVIEW_DIRTY")
  }

  fun markForceUpdate() {
    forceUpdate = true
  }

  override fun getRoxOperationClasses(): Array<Class<out RoxOperation>> {
    val classes = ClassUtils.recursiveClassArrayLoad(OperationStacks.roxOperations, RoxOperation::class.java)
    return classes
  }

  /** Returns true once the state has been marked as ready. */
  fun isReady(): Boolean = ready

  /** Returns true if the state is ready and a preview has been rendered. */
  fun isFullyReady(): Boolean = ready && previewReady

  /**
   * Manually force the crop rect to be refitted into the frame rect.
   */
  fun refitCropRect() {
    // Posted to the main thread for the same reasons as the fit in onImageLoaded.
    ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadTask() {
      override fun run() {
        val cropRect = transformCropRect(MultiRect.obtain())
        fitCropRectFrom(cropRect, false)
        cropRect.recycle2()
      }
    })
  }

  fun onCanceledLayerEvent() {
    this.onKeyChanged("EditorShowState.CANCELED_LAYER_EVENT")
  }

  fun onLayerDoubleTapped() {
    this.onKeyChanged("EditorShowState.LAYER_DOUBLE_TAPPED")
  }

  fun onLayerTouchEnd() {
    this.onKeyChanged("EditorShowState.LAYER_TOUCH_END")
  }

  fun onLayerTouchStart() {
    this.onKeyChanged("EditorShowState.LAYER_TOUCH_START")
  }

  fun onShutdown() {
    this.onKeyChanged("EditorShowState.SHUTDOWN")
  }

  /**
   * Returns the crop rect of the current transform settings.
   *
   * @param out the MultiRect out value. This object must be recycled.
   * @return The crop rect. This object must be recycled by you.
   */
  fun transformCropRect(out: MultiRect?): MultiRect {
    val trans = getState(TransformSettings::class.java)
    return trans.getCropRect(out!!)
  }

  fun setLocked(isLocked: Boolean) {
    this.isLocked = isLocked
  }

  fun fitCropRectFrom(cropRect: MultiRect, withAnimation: Boolean) {
    fitCropRect(cropRect, layerScale, withAnimation)
  }

  val previewView: EditorCanvasView?
    get() = previewViewRef.get()

  fun setPreviewView(view: EditorCanvasView?) {
    previewViewRef = WeakReference(view)
  }

  fun onUiOverlayInvalid() {
    onKeyChanged("EditorShowState.UI_OVERLAY_INVALID")
  }

  fun getClippedCanvasRectF(rect: MultiRect): MultiRect {
    rect.set(canvasRect)
    // Stage overlap clips the bottom edge when positive; the default -1 means no clipping.
    if (stageOverlap > 0) {
      // The clamp uses the absolute bottom and is then offset to origin together with the top.
      rect.setBottom(min(canvasRect.bottom, stageOverlap).toFloat())
    }
    rect.offsetTo(0f, 0f)
    return rect
  }

  /**
   * Returns the current Canvas rect inside the canvas view, clipped by the stage overlap.
   *
   * @param rect The rect that should be set
   * @return The given rect
   */
  fun getClippedCanvasRect(rect: Rect): Rect {
    rect.set(canvasRect)
    // Same clipping as getClippedCanvasRectF, in integer pixels.
    if (stageOverlap > 0) {
      rect.bottom = min(this.canvasRect.bottom, stageOverlap)
    }

    rect.offsetTo(0, 0)

    return rect
  }

  /**
   * Reused scratch arrays for fitCropRect to avoid allocating on every fit.
   */
  private val cropCenter = FloatArray(2)
  private val viewCenter = FloatArray(2)

  private inner class TransformAnimationListener() :
      Animator.AnimatorListener {
    private var scale = 0f

    var sourcePos: FloatArray = floatArrayOf(0f, 0f)
      private set

    var destinationPos: FloatArray = floatArrayOf(0f, 0f)
      private set

    var isCancelled: Boolean = false
      set(cancelled) {
        field = cancelled
      }

    fun setTargetScale(targetScale: Float) {
      this.scale = targetScale
    }

    override fun onAnimationCancel(animation: Animator) {
      this.isCancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
      // Skips the final apply when cancelled so the superseded target is not applied.
      if (!isCancelled) {
        applyTransformation(scale, sourcePos, destinationPos)
      }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    // A fresh start clears any cancel flag left by an earlier run.
    override fun onAnimationStart(animation: Animator) {
      isCancelled = false
    }
  }
}
