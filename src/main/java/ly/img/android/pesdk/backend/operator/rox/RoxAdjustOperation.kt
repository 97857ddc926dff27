/*
 * Gives the source image a set of colour adjustments in one shader pass. The upstream texture is
 * fetched through a short-lived render session. When every adjustment is at its default, that
 * texture is passed through unchanged. Otherwise it is drawn into an offscreen render target by
 * the adjust program. Blacks, whites, temperature, gamma, shadows and highlights go to the shader
 * as single values, while exposure, saturation, contrast and brightness are folded into one reused
 * colour matrix.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20
import effects.GlProgramAdjust
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.utils.ColorMatrixUtils
import request.RenderRequest
import render.RenderSession
import textures.RenderTarget
import textures.TextureUtils

class RoxAdjustOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor = 1f

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    private val adjustProgram by SetupInit {
        GlProgramAdjust()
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
        // The session is only needed to obtain the source, so it is recycled before any drawing.
        renderSession.recycle()

        // If no value differs from its default, all GL work is skipped.
        if (!settings.hasNonDefaultValues()) {
            return source
        }

        val buffer = frameBufferTexture
        buffer.setSource(source)

        try {
            buffer.begin(true, 0)

            adjustProgram.apply {
                begin()
                setSourceTexture(source)
                blacks = settings.blacks
                whites = settings.whites
                temperature = settings.temperature
                gamma = settings.gamma
                shadows = settings.shadow
                highlights = settings.highlight
                // Inside this apply block, a plain colorMatrix would mean the program's property,
                // so the operation's own matrix is passed by qualified name. It is rebuilt from
                // scratch for each render.
                colorMatrix = buildColorMatrix(
                    settings,
                    this@RoxAdjustOperation.colorMatrix
                )
                draw()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            buffer.end()
        }

        return frameBufferTexture
    }

    /**
     * Resets the given matrix and then appends exposure, saturation, contrast and brightness in
     * that order. The same instance is mutated and returned. The order matters because matrix
     * products do not commute.
     */
    fun buildColorMatrix(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix)  : ColorMatrix {
            colorMatrix.reset()
            val exposure: Float = settings.exposure
            val contrast: Float = settings.contrast
            val saturation: Float = settings.saturation
            val brightness: Float = settings.brightness

        colorMatrix.postConcat(ColorMatrixUtils.exposureMatrix(exposure))
        colorMatrix.postConcat(ColorMatrixUtils.saturationMatrix(saturation))
        colorMatrix.postConcat(ColorMatrixUtils.contrastMatrix(contrast))
        colorMatrix.postConcat(ColorMatrixUtils.brightnessMatrix(brightness))
        return colorMatrix
    }
}
