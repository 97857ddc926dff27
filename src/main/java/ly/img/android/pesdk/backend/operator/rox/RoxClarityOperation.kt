/*
 * Gives the source image a clarity effect in one shader pass. The upstream texture is fetched
 * through a short-lived render session. When clarity is exactly zero, that texture is returned
 * unchanged. Otherwise it is drawn into an offscreen render target with the clarity program. The
 * program receives the clarity value, the size of one texel and a colour matrix whose saturation
 * and contrast both scale with clarity.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20
import effects.GlProgramClarity
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.utils.ColorMatrixUtils
import request.RenderRequest
import render.RenderSession
import textures.RenderTarget
import textures.TextureUtils

class RoxClarityOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor = 1f

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    private val clarityProgram by SetupInit {
        GlProgramClarity()
    }

    private val frameBufferTexture by SetupInit {
        RenderTarget().also {
            it.setTextureParameters(GLES20.GL_LINEAR)
        }
    }

    private val settings: ColorAdjustmentSettings by lazyStateValue()

    private val colorMatrix = ColorMatrix()

    override fun doOperation(requested: RenderRequest): TextureUtils {
        val renderSession = RenderSession.obtain(requested)
        val source = requestSourceAsTexture(renderSession)
        renderSession.recycle()

        // Only an exact 0f skips the pass, so any tiny non-zero clarity still renders.
        if (settings.clarity == 0f) {
            return source
        }

        val buffer = frameBufferTexture
        buffer.setSource(source)

        try {
            buffer.begin(true, 0)

            val clarity = settings.clarity
            clarityProgram.apply {
                begin()
                setSourceTexture(source)
                // Gives one pixel's step in texture coordinates. For example, a 1000 x 500 request
                // gives 0.001 and 0.002.
                setTexelSize(1f / requested.width, 1f / requested.height)
                setClarity(clarity)
                // For example, clarity 0.5 appends saturationMatrix(-0.15) and then
                // contrastMatrix(0.05). A negative clarity flips both signs, raising saturation
                // and lowering contrast.
                this@RoxClarityOperation.colorMatrix.apply {
                    reset()
                    postConcat(ColorMatrixUtils.saturationMatrix(-0.3f * clarity))
                    postConcat(ColorMatrixUtils.contrastMatrix(clarity * 0.1f))
                    // Here this is the reused ColorMatrix, and colorMatrix resolves to the clarity
                    // program's property. That property receives the field's matrix.
                    colorMatrix = this
                }
                draw()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            buffer.end()
        }

        return frameBufferTexture
    }
}
