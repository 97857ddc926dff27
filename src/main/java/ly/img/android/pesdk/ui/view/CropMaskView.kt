/*
 * Draws a round crop-mask preview as a filled disc with a thin outline, both centered in the view.
 * Stroke and fill color state lists are taken from the theme attributes and resolved in
 * drawableStateChanged, which the constructor calls once so colors exist before the first draw.
 * onDraw fills first and strokes second, using one lazily created paint that it restyles for each
 * pass.
 */
package ly.img.android.pesdk.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.res2.StyleableIds

import kotlin.math.max

class CropMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * Resolved colors, which stay 0 (fully transparent) until a state list supplies one.
     */
    private var strokeColor: Int = 0
    private var fillColor: Int = 0

    internal var strokeColorStateList: ColorStateList? = null
    internal var fillColorStateList: ColorStateList? = null

    private val density: Float = resources.displayMetrics.density

    init {
        this.setWillNotDraw(false) // Ensure that onDraw() gets called.

        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.anchorAttrs, defStyleAttr, 0
        )

        val value = TypedValue()
        if (a.getValue(StyleableIds.indexEnd, value)) {
            strokeColorStateList =
                ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
        }
        if (a.getValue(StyleableIds.indexStart, value)) {
            fillColorStateList =
                ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
        }

        a.recycle()

        drawableStateChanged()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val states = drawableState
        // The current color is the default, so when there is no list or no matching state the last
        // value is kept.
        strokeColor = when {
            strokeColorStateList == null -> strokeColor
            else -> strokeColorStateList?.getColorForState(states, strokeColor)
                ?: strokeColor
        }

        fillColor = when {
            fillColorStateList == null -> fillColor
            else -> fillColorStateList?.getColorForState(states, fillColor)
                ?: fillColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        run fill@{
            val paint = paint.apply {
                color = fillColor
                style = Paint.Style.FILL
                strokeWidth = 0f
            }
            val stroke = 0.5F * density

            val x = width / 2F
            val y = height / 2F
            // The radius comes from half the width only, minus the largest of the left, top and
            // bottom padding, scaled by 0.65. With width 100 and paddings 8, 4 and 4 it is (50 -
            // 8) * 0.65 = 27.3.
            val r = (x - max(paddingLeft, max(paddingTop, paddingBottom))) * 0.65F

            // The disc is shrunk by the outline width (1px at density 2, giving 26.3), so the
            // outline drawn at the full radius surrounds it.
            canvas?.drawCircle(x, y, r - stroke, paint)
        }

        run stroke@{
            val paint = paint.apply {
                color = strokeColor
                style = Paint.Style.STROKE
                strokeWidth = 1 * density * 0.5F
            }
            val x = width / 2F
            val y = height / 2F
            val r = (x - max(paddingLeft, max(paddingTop, paddingBottom))) * 0.65F
            canvas?.drawCircle(x, y, r, paint)
        }
    }

    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

}
