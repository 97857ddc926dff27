/*
 * Draws a textured quad on the GL canvas, centered in the constrained image area. `setup` must run
 * before drawing: it creates the scissor, shape, texture and program that the lateinit fields
 * hold. It also uploads a blank 512×512 bitmap as the texture. Each `onDraw(RenderRequest)`
 * constrains the requested rect and scissors drawing to it. It then fits a square into the
 * constrained rect and maps its corners into vertex arrays before drawing a four-vertex triangle
 * strip.
 */
package ly.img.android.pesdk.backend.layer

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLES20

import app.geometry.CanvasTransformation
import app.geometry.MultiRect

import request.RenderRequest
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.opengl.canvas.GlCanvas
import ly.img.android.opengl.canvas.LayerShape
import ly.img.android.opengl.canvas.Scissor
import ly.img.android.pesdk.backend.layer.base.GlCanvasLayer
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.LayerBounds

import programs.ShapeDrawProgram

import textures.LutTexture

/**
 * Draws a 512×512 texture centered in the constrained area of the image.
 */
@SuppressLint("ViewConstructor")
class TransformAreaLayer(
        stateHandler: StateHandler
) : GlCanvasLayer(stateHandler) {

    /**
     * Lateinit fields are assigned only in `setup`; reading them earlier throws.
     */
    private lateinit var scissor: Scissor

    private lateinit var texture: LutTexture

    /**
     * Texture coordinates of the four corners, in triangle-strip order.
     */
    private val unitVertices = floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f)

    /**
     * Scratch buffers of four x,y pairs, reused on every frame.
     */
    private val vertices = FloatArray(8)
    private val mappedPoints = FloatArray(8)
    private lateinit var programLayerDraw: ShapeDrawProgram

    private lateinit var layerShape: LayerShape
    private var transformSettings: TransformSettings = stateHandler.getStateModel(TransformSettings::class.java)

    init {
        // The layer starts disabled.
        isEnabled = false
    }

    private fun uploadPlaceholderTexture() {
        val rect = MultiRect.obtainFromInts(0, 0, 512, 512)
        // A freshly created ARGB_8888 bitmap is fully transparent, so the placeholder texture is
        // empty.
        val renderSource = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        val bitmap = BitmapUtils.renderBitmap(renderSource, rect, 0f, 0f)
        rect.recycle2()
        texture.uploadBitmap(bitmap)
    }

    /**
     * Generates a rect with the aspect of a 512×512 square, centered in [contextRect].
     */
    fun obtainCenteredRect(contextRect: RectF): MultiRect {
        return MultiRect.fitRect(MultiRect.obtain(), 512.0, 512.0, contextRect.width().toDouble(), contextRect.height().toDouble(), false)
                .moveCenterTo(contextRect.centerX(), contextRect.centerY())
    }

    private val rectF = RectF()
    private val rect = Rect()
    /**
     * Keeps both an integer and a float copy of the bounds.
     */
    override fun setBounds(rect: Rect) {
        this.rect.set(rect)
        this.rectF.set(rect)
    }

    override fun setup(): Boolean {
        scissor = Scissor()

        layerShape = LayerShape(GlCanvas.DRAW_MODE, false)

        texture = LutTexture().apply {
            setParameters(
                    GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE
            )
        }
        uploadPlaceholderTexture()

        programLayerDraw = ShapeDrawProgram()
        return true
    }

    override fun requestUpdate() {
        super.requestUpdate()
    }

    override fun onDraw(event: LayerBounds) { }

    override fun onTouch(event: LayerBounds): Boolean {
        return false
    }

    override fun isSelected(): Boolean = false

    override fun onDraw(requested: RenderRequest) {
        // Returns a pooled rectangle, which is recycled once its corners are read.
        val rect = transformSettings.applyConstraints(requested.rect)
        val targetRect = requested.targetRect

        // Begins scissoring between the constrained rect and the target; `scissor.end()` at the
        // close of the draw ends it.
        scissor.setRects(rect, targetRect).begin()

        val centeredRect = obtainCenteredRect(rect)
        // Corners must be copied out before the rectangle is recycled on the next line.
        centeredRect.fillCorners(mappedPoints)

        centeredRect.recycle2()
        rect.recycle2()

        CanvasTransformation.obtain().apply {
            val boundsRect = requested.rect
            mapPoints(mappedPoints)
            recycle()
        }

        System.arraycopy(mappedPoints, 0, vertices, 0, 8)

        GlCanvas.apply {
            updatePoints(mappedPoints, requested.targetRect)
            bindRect(vertices, requested.targetRect)
        }

        // Binds the mapped positions with the unit texture coordinates before the program and
        // texture are bound.
        layerShape.setVertices(vertices, unitVertices, mappedPoints)
        layerShape.bindProgram(programLayerDraw)
        programLayerDraw.bindTexture(texture)
        // Four vertices as a triangle strip form the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Releases the shape's binding before the scissor ends, mirroring the order of setup.
        layerShape.release()
        scissor.end()
    }
}
