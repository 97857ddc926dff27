/*
 * Writes the cropped, transformed image as a PNG in a single processing step. On the first render
 * call, the base class runs prepareOutput once. It fixes the output size and opens the stream for
 * the save URI. processStep then asks for the cropped source tile and draws it with the PNG
 * preparation program into a frame buffer of that size. It reads the pixels back and compresses
 * them into the stream. Until the tile is ready, it returns INIT_PHASE, so the base loop keeps
 * retrying within its deadline and on later calls.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.opengl.GLES20
import java.io.OutputStream
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import density.DensityUtils
import ly.img.android.pesdk.utils.MathUtils
import programs.GlProgramPreparePNGData
import textures.GlFrameBufferTexture
import textures.TextureUtils
import output.OutputStreamProvider
import app.geometry.MultiRect

class PngSaver(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {
    private var outputStream: OutputStream? = null
    private var outputWidth: Int = 0
    private var outputHeight: Int = 0
    private val showState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
    private val transformSettings: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    private val saveState: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }

    /**
     * Passing true rebuilds this render target on every restart of the setup, not only on the
     * first call.
     */
    private val prepareTexture by SetupInit(true) {
        val renderTarget = GlFrameBufferTexture()

        renderTarget.setTextureFilter(GLES20.GL_NEAREST)

        renderTarget // Return value
    }


    private val colorShiftGlProgram by SetupInit(true) {
        GlProgramPreparePNGData()
    }

    override fun processStep(step: Int): Phase {
        // The crop rect comes from the pool and goes back to it as soon as the tile request is
        // made.
        val crop = transformSettings.getTransformedCropRect(MultiRect.obtain())

        val texture = requestTile(crop)

        crop.recycle2()

        // INIT_PHASE leaves done false, so renderTexture returns without releasing, and the step
        // runs again.
        if (texture == null) return Phase.INIT_PHASE

        // The source tile itself, not the PNG frame buffer, is what renderTexture hands back.
        setResultTexture(texture)

        prepareTexture.apply {
            setSize(outputWidth, outputHeight)
            try {
                bind(true, 0)
                colorShiftGlProgram.apply {
                    begin()
                    setInputTexture(texture)
                    end()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Unbinding in finally keeps the frame buffer from staying bound when the program
                // throws; the exception is only printed and the pixels are still read.
                unbind()
            }
        }

        outputStream.use {
            // The frame buffer was sized to outputWidth by outputHeight, which matches the
            // dimensions given to createBitmap.
            val outputData = prepareTexture.readPixels().pixels
            Bitmap.createBitmap(
                    outputData,
                    outputWidth,
                    outputHeight,
                    Bitmap.Config.ARGB_8888
            ).apply {
                // PNG is lossless, so Android ignores the quality value of 100.
                compress(Bitmap.CompressFormat.PNG, 100, it!!)
                recycle()
            }
        }

        return Phase.DONE
    }

    override fun prepareOutput() {
        val showRect = showState.transformCropRect(MultiRect.obtain())

        val widthF64 = showRect.width.toDouble()
        val heightF64 = showRect.height.toDouble()
        val showRectWidth = MathUtils.roundUp(showRect.width.toDouble(), TextureUtils.maxTextureSize)
        val showRectHeight = MathUtils.roundUp(showRect.height.toDouble(), TextureUtils.maxTextureSize)

        val destinationRect = MultiRect.obtainFitted(widthF64, heightF64, showRectWidth, showRectHeight)


        // A fixed-size crop config replaces the size fitted from the show rect.
        if (transformSettings.cropAspectConfig.isFixedSize) {
            outputWidth = transformSettings.cropAspectConfig.fixedWidth
            outputHeight = transformSettings.cropAspectConfig.fixedHeight
        } else {
            outputWidth = DensityUtils.toPixels(destinationRect.width)
            outputHeight = DensityUtils.toPixels(destinationRect.height)
        }

        destinationRect.recycle2()
        showRect.recycle2()

        // With no output URI, no stream is opened here.
        saveState.outputUri?.let {
            outputStream = OutputStreamProvider.openOutputStream(it)
        }
    }

    override fun prepare() {
    }

    /**
     * The base class calls this only after processStep has returned DONE.
     */
    override fun release() {
        outputStream = null
    }

    override fun finish() {
    }

}
