/*
 * Draws a divider drawable along the bottom edge of every visible child, inset on the left by the
 * default spacing and running to the parent's full width. setDivider must be called before the
 * first draw, because onDraw reads the drawable with !!.
 */
package app.content3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.elmera.android.R

/**
 * Divider that lies between the items of the recyclerview.
 */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spaceSize: Int
    private val bounds = Rect()

    private var divider: Drawable? = null

    init {
        spaceSize = context.getResources().getDimensionPixelSize(R.dimen.space_default)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val width = parent.getWidth()
        val childCount = parent.getChildCount()
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding the rounded translationY keeps the line with items that are animating. For
            // example, bounds.bottom 200 and translationY 9.6 give bottom 210, and a 2px drawable
            // then spans 208 to 210.
            val bottom = bounds.bottom + Math.round(child.getTranslationY())
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(spaceSize, top, width, bottom)
            divider!!.draw(canvas)
        }

        canvas.restore()
    }

    fun setDivider(divider: Drawable?) {
        if (divider == null) {
            throw IllegalArgumentException("Drawable cannot be null.")
        }
        this.divider = divider
    }
}
