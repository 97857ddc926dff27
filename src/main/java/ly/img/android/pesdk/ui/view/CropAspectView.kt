/*
 * Draws a preview of a crop aspect ratio as a filled rectangle with an outline on top, both fitted
 * from aspect against 1 inside the padded area. The constructor reads two color state lists from
 * the theme attributes and calls drawableStateChanged once, so strokeColor and fillColor are
 * resolved before the first onDraw and again on every later state change such as selection. Both
 * draw passes reuse the one lazily created paint and restyle it each time. The fill pass runs
 * first so the outline stays visible above it.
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

import app.geometry.MultiRect
import app.res2.StyleableIds

import kotlin.math.floor

class CropAspectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * Current colors picked from the state lists; they stay 0, which is fully transparent, while
     * no list is set.
     */
    private var strokeColor: Int = 0
    private var fillColor: Int = 0

    internal var strokeColorStateList: ColorStateList? = null
    internal var fillColorStateList: ColorStateList? = null

    var aspect: Float = 0F
        set(value) {
            // Invalidating here makes a new ratio show on the next draw without any other call.
            field = value; invalidate()
        }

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
        // The previous color is passed as the default, so a missing list or a list with no entry
        // for the current states keeps the last value.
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

            // Half a density-independent pixel, the same as the outline width below, so it is 1px
            // at density 2. The fill area is shrunk by this amount and moved by half of it,
            // floored. For a 100px wide view with 10px padding on each side, the fill is fitted
            // into 79px of width and moved by floor(10.5) = 10, while the outline is fitted into
            // 80px and moved by 10.
            val stroke = 0.5F * density
            val rect = MultiRect.obtainFitted(
                aspect.toDouble(), 1.0, width.toDouble() - paddingLeft - paddingRight - stroke,
                height.toDouble() - paddingTop - paddingBottom - stroke
            ).apply {
                offset(
                    floor(paddingLeft.toDouble() + stroke / 2).toFloat(),
                    floor(paddingTop.toDouble() + stroke / 2).toFloat()
                )
            }
            canvas?.drawRect(rect, paint)
        }

        run stroke@{
            val paint = paint.apply {
                color = strokeColor
                style = Paint.Style.STROKE
                strokeWidth = 1 * density * 0.5F
            }
            // The outline uses the full padded area with no inset, and its stroke is centered on
            // the rectangle's edge.
            val rect = MultiRect.obtainFitted(
                aspect.toDouble(),
                1.0,
                width.toDouble() - paddingLeft - paddingRight,
                height.toDouble() - paddingTop - paddingBottom
            ).apply {
                offset(paddingLeft.toFloat(), paddingTop.toFloat())
            }
            canvas?.drawRect(rect, paint)
            rect.recycle2()
        }
    }

    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

}
