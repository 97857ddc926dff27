/*
 * Renders a circular crop mask over the source image. The mask is drawn only when the crop aspect
 * is fixed, no transform animation is running, and either the aspect is freeform or the request is
 * a preview. In every other case the source texture is returned untouched. The circle is centred
 * on the constrained request rectangle, and its radius is half of that rectangle's shorter side.
 * The crop-mask program also receives the source matrix, the editor's image rectangle, the canvas
 * transformation and the target size.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import app.geometry.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import programs.GlProgramCropMask
import request.RenderRequest
import render.RenderSession
import textures.RenderTarget
import textures.TextureUtils
import kotlin.math.min

class RoxCropMaskOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor = 1f

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    private val cropMaskProgram by SetupInit {
        GlProgramCropMask()
    }

    private val transformSettings: TransformSettings by lazyStateValue()
    private val showState: EditorShowState by lazyStateValue()

    private val frameBufferTexture by SetupInit {
        RenderTarget().also {
            it.setFilterAndWrapMode(
                    GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE
            )
        }
    }

    override fun doOperation(requested: RenderRequest): TextureUtils {
        val renderSession = RenderSession.obtain(requested)
        val source = requestSourceAsTexture(renderSession)
        renderSession.recycle()

        val cropAspectConfig = transformSettings.cropAspectConfig
        // All three conditions are needed to draw, so failing any one of them returns the source
        // as is.
        if (!cropAspectConfig.isFixed || (!cropAspectConfig.isFreeform && !requested.isPreview) || transformSettings.isAnimating) {
            return source
        }

        // Centre and radius come from the request rectangle after the transform constraints are
        // applied, not from the raw request.
        val fullRect = transformSettings.applyConstraints(requested.rect)
        // The copy is released with recycle2 only after both drawing blocks finish, so it must not
        // be used after that call.
        val imageRect = MultiRect.obtainCopy(showState.imageRectF)

        val rx = fullRect.centerX()
        val ry = fullRect.centerY()
        // For example, an 800 x 600 constrained rect gives a radius of 300.
        val radius = min(fullRect.width, fullRect.height) / 2f

        val buffer = frameBufferTexture
        // With the 0.5 offset, a radius of 300 reaches the shader as 299.5.
        val radiusOffset = 0.5f
        buffer.setSource(source)

        try {
            buffer.begin(true, 0)

            cropMaskProgram.apply {
                setTexture(source.textureId)
            }

            val nextBuffer = frameBufferTexture

            try {
                nextBuffer.begin(true, 0)

                cropMaskProgram.apply {
                    begin()
                    // The bounds are computed against the current target's width and height, so
                    // they follow the render target's size rather than the request's.
                    setupBounds(
                            requested.sourceMatrix,
                            imageRect,
                            nextBuffer.width,
                            nextBuffer.height
                    )
                    setCanvasTransform(transformSettings.canvasTransformation)

                    setSize(nextBuffer.width, nextBuffer.height)
                    setRadius(radius - radiusOffset)
                    setScale(1f)
                    setCenter(rx, ry)
                    setSourceTexture(source)
                    draw()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                nextBuffer.end()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            buffer.end()
        }

        // Both drawing blocks catch their exceptions, so this release still runs when drawing
        // fails.
        imageRect.recycle2()

        return frameBufferTexture
    }
}
