/*
 * Keeps typed digits in an EditText from its inflated layout and mirrors how many there are in
 * four circle views by toggling their selected state. Any touch, and regaining window focus, moves
 * focus to the edit field and shows the keyboard. A text watcher marks circles as the text grows
 * or shrinks and passes the whole PIN to the listener once the fourth character arrives. For that
 * reason the listener must be set before input starts.
 */
package com.elmera.app.ui.pin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.databinding.LayoutPinInputBinding
import app.util.KeyboardUtils
import face2.SimpleTextWatcher
import pinentry.PinInputListener

class PinInputView : LinearLayout {

    private lateinit var circles: Array<View>

    private lateinit var binding: LayoutPinInputBinding

    lateinit var listener: PinInputListener

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        bindViews()
    }

    private fun bindViews() {
        binding = LayoutPinInputBinding.inflate(LayoutInflater.from(context), this, true)
        binding.pinEdit.addTextChangedListener(PinTextWatcher())
        circles = arrayOf<View>(binding.pinOne, binding.pinTwo, binding.pinThree, binding.pinFour)
    }

    fun focusInput() {
        binding.pinEdit.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.pinEdit)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            focusInput()
        }
        // Returning true consumes every touch, so child views never receive touch events; only the
        // finger lift is acted on.
        return true
    }

    fun clearPin() {
        // Clearing the text also fires the watcher, which deselects the first circle; the loop
        // then deselects all four.
        binding.pinEdit.setText("")
        circles.forEach {
            it.isSelected = false
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            focusInput()
        }
    }

    private fun getEnteredPin() = binding.pinEdit.text.toString()

    private inner class PinTextWatcher : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: after a third digit the length is 3, so circles[2] is selected and
            // circles[3] deselected; deleting back to two characters gives index 1, which
            // deselects circles[2] again.
            val index = s.length - 1
            if (index >= 0) {
                circles[index].isSelected = true
                if (index < 3) {
                    circles[index + 1].isSelected = false
                } else if (index == 3) {
                    listener.onPinEntered(getEnteredPin())
                }
            } else {
                circles[0].isSelected = false
            }
        }
    }
}
