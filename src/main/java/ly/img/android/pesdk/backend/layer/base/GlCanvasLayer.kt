/*
 * Prepares and runs a layer's GL drawing in stages. drawLayer first builds a GlRunner whose
 * rebound and release callbacks set both pending flags again, then runs every registered
 * SetupInit. It then calls setup() until that returns true, runs onSetup once setup succeeds, and
 * only after that calls onDraw. Showing or hiding the layer requests an update through the base
 * class.
 */
package ly.img.android.pesdk.backend.layer.base

import ly.img.android.opengl.canvas.GlRunner
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import request.RenderRequest as SortType

abstract class GlCanvasLayer(stateHandler: StateHandler) : GlLayerBase(stateHandler) {
  private var frame: GlRunner? = null
  private var skipped = false
  private var setupPending = true
  /**
   * While true, setup() has not yet succeeded, so drawLayer returns false and onDraw is not
   * called.
   */
  private var initPending = true

  override fun onShow() {
    super.onShow()
    requestUpdate()
  }

  override fun onHide() {
    super.onHide()
    requestUpdate()
  }

  protected abstract fun onDraw(requested: SortType)

  fun drawLayer(requested: SortType): Boolean {
    skipped = false
    val frame: GlRunner?
    if (setupPending) {
      /* Done on first use and again after the GL frame was rebound or released. */
      setupPending = false
      initPending = true
      frame = object : GlRunner() {
        override fun onRebound() {
          super.onRebound()
          // Both flags are set so that the next drawLayer builds a new runner and repeats setup;
          // onReady is then called.
          setupPending = true
          initPending = true
          onReady()
        }

        override fun onRelease() {
          setupPending = true
          initPending = true
        }
      }
      this.frame = frame
      setupInits.forEach { it.initialize() }
    }

    if (initPending) {
      // If setup() returns false, the flag stays true and the next drawLayer tries again. For
      // example, false on the first call and true on the second means onSetup and onDraw first run
      // on the second call.
      initPending = !setup()
      if (!initPending) {
        onSetup()
      }
    }

    if (!initPending) {
      if (shouldDraw()) {
        onDraw(requested)
      }
      // Returns the negated skipped flag after setup has succeeded, whether or not shouldDraw let
      // onDraw run.
      return !skipped
    } else {
      return false
    }
  }

  protected open fun onSetup() {}
  open fun onReady() {}

  protected open fun shouldDraw() = true

  /**
   * Setting this to true makes the next drawLayer run setup() and onSetup() again without building
   * a new runner.
   */
  protected fun setInitPending(initPending: Boolean) {
    this.initPending = initPending
  }

  protected fun finalize() {
    frame = null
  }
}
