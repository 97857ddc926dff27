// Stand-in for the photo editor SDK's CanvasTransformation: a pooled Matrix that maps image coordinates to the
// editor canvas (scale and rotation around a source point moved to a destination point).
package app.geometry

import android.animation.TypeEvaluator
import android.graphics.Matrix
import android.graphics.RectF

class CanvasTransformation private constructor() : Matrix() {
    private var permanent = false

    fun recycle() {
        if (!permanent) reset()
    }

    fun obtainInverted(): CanvasTransformation = obtain().also { invert(it) }

    fun obtainCopy(): CanvasTransformation = obtain(this)

    /** Scales by the scale, rotates by the angle (mirrored when flipped) around source, then moves source to destination. */
    fun setTransformation(scale: Float, rotation: Float, flip: Boolean, source: FloatArray?, destination: FloatArray?) {
        reset()
        val sx = source?.get(0) ?: 0f
        val sy = source?.get(1) ?: 0f
        val dx = destination?.get(0) ?: sx
        val dy = destination?.get(1) ?: sy
        postTranslate(-sx, -sy)
        if (flip) postScale(-1f, 1f)
        postRotate(rotation)
        postScale(scale, scale)
        postTranslate(dx, dy)
    }

    fun mapRectF(rect: RectF): RectF {
        mapRect(rect)
        return rect
    }

    companion object {
        @JvmStatic
        fun obtain(): CanvasTransformation = CanvasTransformation()

        @JvmStatic
        fun obtain(source: Matrix?): CanvasTransformation = CanvasTransformation().also { if (source != null) it.set(source) }

        @JvmStatic
        fun obtainPermanent(): CanvasTransformation = CanvasTransformation().also { it.permanent = true }

        @JvmStatic
        fun permanent(): CanvasTransformation = obtainPermanent()

        /** Interpolates the nine matrix values of two transformations. */
        @JvmField
        val EVALUATOR = TypeEvaluator<CanvasTransformation> { fraction, start, end ->
            val a = FloatArray(9).also { start.getValues(it) }
            val b = FloatArray(9).also { end.getValues(it) }
            obtain().also { it.setValues(FloatArray(9) { i -> a[i] + (b[i] - a[i]) * fraction }) }
        }
    }
}
