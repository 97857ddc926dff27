/*
 * Gives GL layers a canvas-transformation snapshot, a list of SetupInit holders that subclasses
 * fill and drawLayer initializes, and coalesced update requests. While one posted main-thread task
 * is pending, further requests only set a flag, and the task replays them once when it runs.
 */
package ly.img.android.pesdk.backend.layer.base

import app.geometry.CanvasTransformation
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.LayerBounds
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * It handles the very basic of layer initialization.
 */
abstract class GlLayerBase(stateHandler: StateHandler?) : LayerBase(stateHandler!!) {
  protected val setupInits = mutableListOf<SetupInit<*>>()
  /**
   * attachShowState overwrites this in place through set with the given state's canvas matrix.
   */
  private val snapshot: CanvasTransformation = editorShowState.getCanvasMatrix()
  @Volatile
  private var isFirstUpdate = true
  @Volatile
  private var updateRequested = false
  private val isSettingsEmpty = lazy { editorShowState.previewView == null }

  open fun attachShowState(showState: EditorShowState) {
    with(showState.getCanvasMatrix()) {
      snapshot.set(this)
      requestUpdate()
    }
  }

  /**
   * If three calls arrive before the posted task runs, the first one notifies and posts the task
   * and the other two only set updateRequested. When the task runs, it repeats the update once.
   */
  open fun requestUpdate() {
    if (isFirstUpdate) {
      isFirstUpdate = false
      // The overlay is invalidated only when the layer is enabled, but the preview is always
      // marked dirty.
      if (isEnabled) notifyChanged()
      editorShowState.onPreviewDirty()

      ThreadUtils.postToMainThread(updateRunnable)
    } else {
      updateRequested = true
    }
  }

  private val updateRunnable = object : ThreadUtils.MainThreadTask() {
    override fun run() {
      isFirstUpdate = true
      if (updateRequested) {
        updateRequested = false
        requestUpdate()
      }
    }
  }

  abstract fun setup(): Boolean

  override fun isInteractive(): Boolean = true

  override fun onDraw(event: LayerBounds) {}
  override fun onTouch(event: LayerBounds): Boolean = false

  /**
   * Each instance adds itself to setupInits when constructed. value reads initializedValue cast to
   * T, and that field holds null until initialize() has run.
   */
  protected inner class SetupInit<T : Any>(
    private val initializer: () -> T
  ) {

    private var initializedValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    val value: T get() = initializedValue as T

    init {
      setupInits.add(this)
    }

    fun initialize() {
      initializedValue = initializer()
    }

    override fun toString(): String = "${value}"
  }
}
