/*
 * Applies a sharpen filter to the upstream texture in one GL pass. doOperation fetches the source
 * with the incoming request and returns it untouched when the sharpness setting is 0. Otherwise it
 * renders the source through the sharpen program into a linear-filtered render target and returns
 * that target instead.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import effects.SharpenFilterImpl
import request.RenderRequest
import render.RenderSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import textures.RenderTarget
import textures.TextureUtils

public class RoxSharpnessOperation : RoxGlOperation() {
    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val sharpnessProgram by SetupInit { SharpenFilterImpl() }

    private val frameBufferTexture by SetupInit { RenderTarget().also { it.setFilter(GLES20.GL_LINEAR) } }

    @Suppress("NAME_SHADOWING")
    override fun doOperation(requested: RenderRequest): TextureUtils {
        val settings = RenderSettings.obtain(requested)
        val sourceTexture = requestSourceAsTexture(settings)
        settings.recycle()

        // Only an exact zero skips the pass and the render target.
        if (colorAdjustmentSettings.sharpness == 0f) {
            return sourceTexture
        }

        val fb = frameBufferTexture
        fb.setSource(sourceTexture)

        try {
            fb.activate(true, 0)

            val sharpnessProgram = sharpnessProgram

            sharpnessProgram.beginRender()
            sharpnessProgram.bindImage(sourceTexture)
            // Sets the size of one texel on each axis; a 1000 by 500 request gives 0.001 and
            // 0.002.
            sharpnessProgram.setPixelDimension(1f / requested.width, 1f / requested.height)
            sharpnessProgram.setSharpness(colorAdjustmentSettings.sharpness)
            sharpnessProgram.endRender()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fb.deactivate()
        }

        return frameBufferTexture
    }

    public override fun flagAsDirty() {
        super.flagAsDirty()
    }

    private val colorAdjustmentSettings by lazy { stateHandler.getState<ColorAdjustmentSettings>() }
}
