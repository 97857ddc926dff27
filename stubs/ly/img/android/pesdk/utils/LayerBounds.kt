// Stand-in for the photo editor SDK's transformed touch event: a MotionEvent mapped into image coordinates, with the
// move, scale and rotation of the pointers since the gesture started.
package ly.img.android.pesdk.utils

import android.graphics.Matrix
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.hypot

class LayerBounds private constructor(private val points: FloatArray, private val action: Int, private val screen: LayerBounds?) {

    /** The change since the gesture started: the move of the pointers' centre, the scale and angle of two pointers. */
    class TransformDifference(
        @JvmField val xDiff: Float,
        @JvmField val yDiff: Float,
        @JvmField val scale: Float,
        @JvmField val angleDiff: Float,
    ) {
        val dx: Float get() = xDiff
        val dy: Float get() = yDiff
        val translateX: Float get() = xDiff
        val translateY: Float get() = yDiff

        fun recycle() {}
    }

    val pointerCount: Int get() = points.size / 2

    fun getPosition(index: Int): FloatArray = floatArrayOf(points[index * 2], points[index * 2 + 1])

    fun getPoints(index: Int = 0): FloatArray = getPosition(index)

    val isTouchStart: Boolean get() = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
    val isTouchEnd: Boolean get() = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL
    val isMove: Boolean get() = action == MotionEvent.ACTION_MOVE
    val isDown: Boolean get() = action == MotionEvent.ACTION_DOWN
    val isPrimaryDown: Boolean get() = action == MotionEvent.ACTION_DOWN
    val isSecondaryDown: Boolean get() = action == MotionEvent.ACTION_POINTER_DOWN

    /** The same event in screen coordinates. */
    val screenEvent: LayerBounds get() = screen ?: this

    fun toScreenEvent(): LayerBounds = screenEvent

    fun obtainTransformDifference(): TransformDifference {
        val start = if (screen == null) screenStart else imageStart
        val (cx, cy) = centre(points)
        val (sx, sy) = centre(start)
        val scale = if (points.size >= 4 && start.size >= 4) spread(points) / spread(start).coerceAtLeast(0.0001f) else 1f
        val angle = if (points.size >= 4 && start.size >= 4) angle(points) - angle(start) else 0f
        return TransformDifference(cx - sx, cy - sy, scale, angle)
    }

    fun recycle() {}

    companion object {
        private var screenStart = FloatArray(0)
        private var imageStart = FloatArray(0)

        private fun centre(p: FloatArray): Pair<Float, Float> {
            if (p.isEmpty()) return 0f to 0f
            var x = 0f
            var y = 0f
            for (i in p.indices step 2) {
                x += p[i]
                y += p[i + 1]
            }
            return x / (p.size / 2) to y / (p.size / 2)
        }

        private fun spread(p: FloatArray) = hypot(p[2] - p[0], p[3] - p[1])

        private fun angle(p: FloatArray) = Math.toDegrees(atan2((p[3] - p[1]).toDouble(), (p[2] - p[0]).toDouble())).toFloat()

        /** The event mapped by the transformation (screen to image: its inverse is applied). */
        @JvmStatic
        fun obtain(event: MotionEvent, transformation: Matrix): LayerBounds {
            val screenPoints = FloatArray(event.pointerCount * 2) { i -> if (i % 2 == 0) event.getX(i / 2) else event.getY(i / 2) }
            val imagePoints = screenPoints.copyOf()
            val inverse = Matrix()
            if (transformation.invert(inverse)) inverse.mapPoints(imagePoints)
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
                screenStart = screenPoints.copyOf()
                imageStart = imagePoints.copyOf()
            }
            return LayerBounds(imagePoints, action, LayerBounds(screenPoints, action, null))
        }
    }
}
