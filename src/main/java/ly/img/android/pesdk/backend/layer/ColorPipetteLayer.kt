/*
 * Draws the color picker loupe and moves it in response to touches. The paint fields are built
 * once and reused; the loupe is drawn only while the pipette state reports this as the current
 * layer. The touch handler `onDraw(LayerBounds)` writes a new position into `colorPipetteState`
 * and requests an update, and `onDraw(Canvas)` reads that position back along with the state's
 * colors and bitmap. Positions are kept inside the image rectangle on screen, which
 * `updateLoupeRect` computes into one shared rectangle.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import app.geometry.MultiRect

import ly.img.android.pesdk.backend.layer.base.TransformableLayer
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.LayerBounds
import ly.img.android.pesdk.utils.PointUtils
import ly.img.android.pesdk.utils.clamp

/**
 * Renders the Color Picker Loupe
 */
class ColorPipetteLayer(stateHandler: StateHandler) : TransformableLayer(stateHandler) {

    private val colorPipetteState: ColorPipetteState = stateHandler.getStateModel(ColorPipetteState::class.java)
    /**
     * Reused by `updateLoupeRect`, so each call overwrites the rectangle returned by the previous
     * one.
     */
    private val permanentRect = MultiRect.obtainPermanent()

    private val bitmapPaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    private val sourceInPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        isAntiAlias = true
        isFilterBitmap = false
    }

    private val circlePaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        // Only a starting value; `onDraw` replaces it with the current color before each draw.
        color = 0x66ffffff
        isAntiAlias = true
        isFilterBitmap = true
    }

    // Paint for the crosshair in the center.
    private val crosshairPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        isAntiAlias = true
        isFilterBitmap = true
    }

    // Paint for the outlines of the loupe.
    private val outlinePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
        isAntiAlias = true
        isFilterBitmap = true
    }

    private fun getCrosshairPaint(): Paint {
        return crosshairPaint.apply {
            // Dark strokes on light colors and light strokes on dark colors, both at alpha 0x66.
            color = if (this@ColorPipetteLayer.isLightBackground()) 0x66000000 else 0x66ffffff
        }
    }

    private fun updateLoupeRect(): MultiRect {
        // Maps the image rectangle through the layer transformation into screen space, giving the
        // area the pipette position is clamped to.
        return permanentRect.apply {
            set(editorShowState.imageRectF)
            transformation.mapRect(this)
            // Pulling the bottom and right edges in by one keeps clamped positions on the last
            // pixel rather than just past it.
            bottom -= 1f
            right -= 1f
            roundBounds()
        }
    }

    private fun getOutlinePaint(): Paint {
        return outlinePaint.apply {
            color = if (this@ColorPipetteLayer.isLightBackground()) 0x29000000 else 0x29ffffff
        }
    }

    // Whether outlines and crosshair are drawn dark; switches with hysteresis on the
    // brightness of the target color.
    private var isLightColor = false

    private fun isLightBackground(): Boolean {
        // Weights the channels with the Rec. 709 luma coefficients and scales the result to 0..1,
        // so pure white gives 1.0 and black gives 0.0.
        val intensity = Math.rint(
            (Color.red(colorPipetteState.targetColor) * 0.2126f + Color.green(colorPipetteState.targetColor) * 0.7152f
                    + Color.blue(colorPipetteState.targetColor) * 0.0722f).toDouble()
        ).toFloat() / 255f

        // Hysteresis: the state turns light only above 0.7 and turns dark only below 0.3. A
        // mid-gray of 128 gives about 0.50 and keeps the previous state, so strokes do not flicker
        // near the threshold.
        if (!isLightColor && intensity > 0.7) {
            isLightColor = true
        } else if (isLightColor && intensity < 0.3) {
            isLightColor = false
        }
        return isLightColor
    }

    private fun createLoupeRect(): MultiRect {
        // A square twice the loupe radius on each side, centered on the pipette position.
        return MultiRect.obtainWithBounds(-LOUPE_RADIUS * density, -LOUPE_RADIUS * density,
                LOUPE_RADIUS * density, LOUPE_RADIUS * density).apply {
            moveCenterTo(colorPipetteState.positionX,
                    colorPipetteState.positionY)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!colorPipetteState.isCurrentLayer()) {
            return
        }
        // The rectangle where the loupe will be drawn.
        val areaRect = createLoupeRect()

        val centerX: Float = areaRect.centerX()
        val centerY: Float = areaRect.centerY()

        // At 53 dp this circle is 8 dp wider than the 45 dp loupe, so a ring in the current color
        // shows around the magnified image.
        val fillCircleRadius = CROSSHAIR_RADIUS * density

        // Draw the background circle in the current color.
        fillPaint.color = colorPipetteState.currentColor
        canvas.drawCircle(centerX, centerY, fillCircleRadius, fillPaint)

        // Draws into an offscreen layer so that the SRC_IN bitmap below composites only against
        // the white circle, not against the image beneath it.
        canvas.saveLayer(areaRect, bitmapPaint, Canvas.ALL_SAVE_FLAG)

        circlePaint.color = Color.WHITE
        canvas.drawCircle(areaRect.centerX(), areaRect.centerY(), LOUPE_RADIUS * density,
                circlePaint)

        // Draw the loupe bitmap, cropping to the circle just drawn.
        colorPipetteState.acquireBitmap()?.let { loupe ->
            canvas.drawBitmap(
                    loupe,
                    null,
                    areaRect,
                    sourceInPaint)
        }
        // Called whether or not a bitmap was returned, so every acquire is matched by a release.
        colorPipetteState.releaseBitmap()

        // Merge the loupe layer back onto the canvas.
        canvas.restore()

        // Draw the outline strokes for the loupe center and border.
        canvas.drawCircle(areaRect.centerX(), areaRect.centerY(),
                LOUPE_RADIUS * density, getOutlinePaint())
        canvas.drawCircle(areaRect.centerX(), areaRect.centerY(),
                CROSSHAIR_RADIUS * density, getOutlinePaint())

        // Draw the crosshair.
        val innerRadius = 2 * density
        // Each crosshair arm runs from 2 dp to 5 dp from the center and leaves a gap over the
        // sampled pixel.
        val outerRadius = 3 * density + innerRadius
        canvas.drawLine(areaRect.centerX(), areaRect.centerY() - innerRadius,
                areaRect.centerX(), areaRect.centerY() - outerRadius,
                getCrosshairPaint())
        canvas.drawLine(areaRect.centerX(), areaRect.centerY() + innerRadius,
                areaRect.centerX(), areaRect.centerY() + outerRadius,
                getCrosshairPaint())
        canvas.drawLine(areaRect.centerX() - innerRadius, areaRect.centerY(),
                areaRect.centerX() - outerRadius, areaRect.centerY(),
                getCrosshairPaint())
        canvas.drawLine(areaRect.centerX() + innerRadius, areaRect.centerY(),
                areaRect.centerX() + outerRadius, areaRect.centerY(),
                getCrosshairPaint())
        // The rectangle came from `obtainWithBounds` in `createLoupeRect`, so it is handed back
        // here after its last use.
        areaRect.recycle2()
    }

    override fun isSelected(): Boolean = false

    override fun setBounds(rect: Rect) {
        // Only the first bounds set a default position at the center; later bounds changes keep
        // the user's position.
        if (!colorPipetteState.hasPosition()) {
            colorPipetteState.setPosition(rect.exactCenterX(), rect.exactCenterY())
        }
    }

    override fun onTouch(event: LayerBounds): Boolean = false

    override fun onHide() {
        super.onHide()
        // Clamps a stored position back into the current image area, since the transformation may
        // have changed while the loupe was shown.
        val selectionRect = updateLoupeRect()
        if (colorPipetteState.hasPosition()) {
            colorPipetteState.setPosition(
                    colorPipetteState.positionX.clamp(selectionRect.left, selectionRect.right),
                    colorPipetteState.positionY.clamp(selectionRect.top, selectionRect.bottom))
        }
    }

    /**
     * Set on touch down and used to tell a tap from a drag on release. If no down was recorded,
     * the value 0 makes every release count as a drag.
     */
    private var lastTouchTime: Long = 0
    /**
     * Drag start position, shifted while the touch is pushed against an edge.
     */
    private var pipetteX: Float = 0f
    private var pipetteY: Float = 0f

    /**
     * Moves the pipette along with the touch, or to the touched point after a short tap.
     */
    override fun onDraw(event: LayerBounds) {
        super.onDraw(event)
        val screenEvent = event.toScreenEvent()
        val diff = screenEvent.obtainTransformDifference()
        // Area the pipette is kept in.
        val selectionRect = updateLoupeRect()
        val timeBefore = System.currentTimeMillis() - lastTouchTime
        // A release that comes within 150 ms of the down event and has travelled less than 20 dp
        // counts as a tap, so the pipette jumps to the touched point instead of being dragged.
        if (!event.isMove && !event.isDown && 150L > timeBefore
                && 20 * density > PointUtils.distance(0f, 0f, diff.dx, diff.dy)
        ) {
            // A short tap moves the pipette to the touched point.
            val currentPoint = screenEvent.getPoints(index = 0)
            // The touched point minus the travelled difference is clamped into the image area.
            colorPipetteState.setPosition(
                    (currentPoint[0] - diff.dx).clamp(selectionRect.left, selectionRect.right),
                    (currentPoint[1] - diff.dy).clamp(selectionRect.top, selectionRect.bottom))
        } else if (event.isDown) {
            lastTouchTime = System.currentTimeMillis()
            pipetteX = colorPipetteState.positionX
            pipetteY = colorPipetteState.positionY
        } else {
            // Target is the drag start plus the travelled offset.
            var x = pipetteX + diff.dx
            var y = pipetteY + diff.dy
            if (selectionRect.left > x) {
                // When the target passes an edge, the start point moves by the overshoot, so
                // dragging back moves the pipette at once. With left=100, pipetteX=120 and dx=-50:
                // x=70, pipetteX becomes 150 and x becomes 100.
                pipetteX += selectionRect.left - x
                x = selectionRect.left
            }
            if (selectionRect.right < x) {
                pipetteX += selectionRect.right - x
                x = selectionRect.right
            }
            if (selectionRect.top > y) {
                pipetteY += selectionRect.top - y
                y = selectionRect.top
            }
            if (selectionRect.bottom < y) {
                pipetteY += selectionRect.bottom - y
                y = selectionRect.bottom
            }
            // Each event moves the pipette halfway from its current position toward the target,
            // which smooths jittery input.
            colorPipetteState.setPosition(
                    colorPipetteState.positionX * 0.5f + x * 0.5f,
                    colorPipetteState.positionY * 0.5f + y * 0.5f)
        }
        colorPipetteState.requestUpdate()
        diff.recycle()
        screenEvent.recycle()
        notifyChanged()
    }

    companion object {
        const val LOUPE_RADIUS = 45
        const val CROSSHAIR_RADIUS = LOUPE_RADIUS + 8
    }
}
