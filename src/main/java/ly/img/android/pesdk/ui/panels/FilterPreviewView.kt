/*
 * Draws a preview of the current filter asset from the shared preview texture using OpenGL.
 * setFilter stores the asset and raises the atomic filterChanged flag. onDrawFrame then chooses
 * the lookup-table program, the duo-tone program or a plain shape program, based on the asset's
 * type. The lookup bitmap is uploaded only while the flag is set. Each frame posts another draw
 * for as long as the view stays attached.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet

import java.util.concurrent.atomic.AtomicBoolean

import effects.GlProgram3DLut
import effects.GlProgramDuoTone

import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.GlShapeDefaults
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.pesdk.backend.views.abstracts.AbstractUITextureView

import programs.ShapeDrawProgram

import textures.LutTexture

import filter.model.DuoToneFilter
import filter.model.FilterAsset
import filter.model.LutFilter
/**
 * Used to display the different filter effects by graphical context
 */
open class FilterPreviewView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractUITextureView(context, attrs, defStyleAttr) {

  /**
   * Two-argument constructor with the signature used by layout inflation; it passes a default
   * style attribute of 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  private var filter: FilterAsset? = null
  private var filterChanged: AtomicBoolean = AtomicBoolean(false)
  private val shape: GlRect by SetupInit { GlRect(GlShapeDefaults.DEFAULT_SETTINGS, true) }
  private val lutProgram: GlProgram3DLut by SetupInit { GlProgram3DLut() }
  private val duoToneProgram: GlProgramDuoTone by SetupInit { GlProgramDuoTone() }
  private val shapeDrawProgram: ShapeDrawProgram by SetupInit { ShapeDrawProgram() }
  private val lutTexture: LutTexture by SetupInit { LutTexture().apply { setParameters(GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE) } }

  /**
   * Always reports ready, and also raises filterChanged so that the next lookup-table frame
   * uploads the bitmap again.
   */
  override val isRenderReady: Boolean
    get() {
      filterChanged.set(true)
      return true
    }

  override fun onDrawFrame() {
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

    val filter = this.filter
    // When no preview texture exists, the frame shows only the black clear color.
    val renderTarget = RoxLoadOperation.previewTexture

    if (renderTarget != null) {
      if (filter is LutFilter) {
        // compareAndSet clears the flag in the same step that reads it, so each raised flag leads
        // to exactly one bitmap upload, even across repeated frames.
        if (filterChanged.compareAndSet(true, false)) {
          lutTexture.setLutImage(filter.lutBitmap)
        }

        lutProgram.transform = renderTarget.transform
        shape.run {
          useProgram(lutProgram)
          lutProgram.lutTexture = lutTexture
          lutProgram.lutOffset = filter.lutOffset
          lutProgram.intensity = filter.defaultIntensity
          lutProgram.opacity = 1f
          lutProgram.lutScale = filter.lutScale
          lutProgram.bindRenderTarget(renderTarget)
          draw()
          release()
        }
      } else if (filter is DuoToneFilter) {
        duoToneProgram.transform = renderTarget.transform
        shape.run {
          useProgram(duoToneProgram)
          // The duo-tone program gets an opacity of 1, as the lookup-table program does.
          duoToneProgram.opacity = 1f
          duoToneProgram.bindRenderTarget(renderTarget)
          duoToneProgram.darkColor = filter.darkColor
          duoToneProgram.lightColor = filter.lightColor
          draw()
          release()
        }
      } else {
        shapeDrawProgram.transform = renderTarget.transform
        shape.run {
          useProgram(shapeDrawProgram)
          shapeDrawProgram.bindTexture(renderTarget)
          draw()
          release()
        }
      }
    }

    // Keep redrawing while the view is attached
    if (isAttached)
      // Posting, rather than drawing directly, schedules the next frame on the view's message
      // queue.
      post { requestDraw() }
  }

  /**
   * Only raises the flag; the texture upload happens later, inside onDrawFrame.
   */
  open fun setFilter(filter: FilterAsset) {
    this.filter = filter
    filterChanged.set(true)
  }
}
