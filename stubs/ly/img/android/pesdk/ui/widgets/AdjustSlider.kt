// Stand-in for the photo editor SDK's angle slider of the transform tool: a value between min and max, dragged
// horizontally, that reports changes to its listener.
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class AdjustSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    /** Told when the value changes; stopMoving when the drag ended. */
    interface a_2 {
        fun b(adjustSlider: AdjustSlider, adjustMix: Float, stopMoving: Boolean)
    }

    var min = -45f
    var max = 45f
    var value = 0f
        set(v) {
            field = v.coerceIn(min, max)
            invalidate()
        }
    private var listener: a_2? = null

    fun setChangeListener(listener: a_2?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return false
        value = min + (max - min) * (event.x / width)
        listener?.b(this, value, event.actionMasked == MotionEvent.ACTION_UP)
        return true
    }
}
