/*
 * Base for a drawable layer bound to a StateHandler. It tracks whether it is attached and paused,
 * looks up EditorShowState lazily, and reads the display density once. Subclasses hook into attach
 * and detach through onAttachedToUI and onDetachedFromUI.
 */
package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import androidx.annotation.Keep
import ly.img.android.AppContext
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerOwner
import ly.img.android.pesdk.backend.views.LayerDrawable

/**
 * Represents one drawable
 *
 */
abstract class LayerBase @Keep
constructor(
  override var stateHandler: StateHandler
) : LayerDrawable, Layer, StateHandlerOwner {
  override var isEnabled = false
  protected var attached = false
  @JvmField
  protected var paused = false

  // The first call attaches the layer: it sets attached, calls onAttachedToUI and then registers
  // the layer with stateHandler, and returns true. Later calls return false until isDraggable
  // detaches it.
  override fun hasChanges(): Boolean {
    if (attached) {
      return false
    } else {
      attached = true
      onAttachedToUI(stateHandler)
      stateHandler.addLayer(this)
      return true
    }
  }

  // Reverses hasChanges in the opposite order: it removes the layer from stateHandler before
  // calling onDetachedFromUI. It returns false if the layer was not attached.
  override fun isDraggable(): Boolean {
    if (attached) {
      attached = false
      stateHandler.removeLayer(this)
      onDetachedFromUI(stateHandler)
      return true
    }
    return false
  }

  // The state lookup is deferred until editorShowState is first read and then reused.
  private val editorShowStateLazy = lazy { stateHandler.getState(EditorShowState::class.java) }

  @JvmField
  protected var density = AppContext.getResources().displayMetrics.density

  override fun onSizeChanged(width: Int, height: Int) {}

  override fun onDraw(canvas: Canvas) {}
  protected val editorShowState: EditorShowState get() = editorShowStateLazy.value

  override fun onShow() {
    paused = false
  }

  override fun onHide() {
    paused = true
  }

  // Marks the UI overlay as invalid through EditorShowState.
  fun notifyChanged() {
    editorShowState.onUiOverlayInvalid()
  }

  @Keep
  protected open fun onAttachedToUI(stateHandler: StateHandler) {}

  @Keep
  protected open fun onDetachedFromUI(stateHandler: StateHandler) {}
}
