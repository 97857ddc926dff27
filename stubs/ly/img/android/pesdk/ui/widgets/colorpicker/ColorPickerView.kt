// Stand-in for the photo editor SDK's colour picker: a hue strip that reports the colour picked on it.
package ly.img.android.pesdk.ui.widgets.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    interface a_2 {
        fun onColorPickerSelection(color: Int)
    }

    private var listener: a_2? = null
    var selectedColor: Int = Color.WHITE

    fun setListener(listener: a_2?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return false
        val hue = 360f * (event.x / width).coerceIn(0f, 1f)
        selectedColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        listener?.onColorPickerSelection(selectedColor)
        return true
    }
}
