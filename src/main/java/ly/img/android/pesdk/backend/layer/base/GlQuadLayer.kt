package ly.img.android.pesdk.backend.layer.base

import android.opengl.GLES20
import ly.img.android.opengl.canvas.FrameBuffer
import ly.img.android.opengl.canvas.GlRunner
import programs.ShapeDrawProgram
import request.RenderRequest as SortType
import textures.TextureUtils
/**
 * Passes null to GlLayerBase, which applies !! to it, so constructing this class throws.
 */
abstract class GlQuadLayer protected constructor() : GlLayerBase(null) {
  /**
   * setupPending starts true, so the frame setup block and setup() run on first use; a GlRunner
   * callback sets both flags again after a rebind or release.
   */
  private var setupPending = true
  private var initPending = false
  private var frameBuffer: FrameBuffer? = null
  private var shaderState: ShapeDrawProgram? = null
  private var glFrame: GlRunner? = null
  private var skipped = false

  override fun setup(): Boolean {
    frameBuffer = FrameBuffer(FrameBuffer.DEFAULT_CONFIG, true)
    shaderState = ShapeDrawProgram()
    return true
  }

  protected abstract fun onDraw(requested: SortType, texture: TextureUtils?)
  abstract fun canDraw(): Boolean

  fun drawLayer(requested: SortType, texture: TextureUtils?): Boolean {
    skipped = false
    val frame : GlRunner?
    if (setupPending) {
      /* Done on first use and again after the GL frame was rebound or released. */
      setupPending = false
      initPending = true
      frame = object : GlRunner() {
        override fun onRebound() {
          super.onRebound()
          setupPending = true
          initPending = true
        }

        override fun onRelease() {
          setupPending = true
          initPending = true
        }
      }
      glFrame = frame
      setupInits.forEach { it.initialize() }
    }

    if (initPending) {
      initPending = !setup()
    }

    if (!initPending) {
      // Canvas mode 16 copies the texture through the frame buffer before onDraw; a null texture
      // skips the copy but onDraw still runs.
      if (editorShowState.hasCanvasMode(16)) {
        if (texture != null) {
          frameBuffer!!.bind(shaderState!!)
          shaderState!!.draw(texture)
          GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
          frameBuffer!!.unbind()
        }
      }
      onDraw(requested, texture)
      return !skipped
    } else {
      return false
    }
  }
}
