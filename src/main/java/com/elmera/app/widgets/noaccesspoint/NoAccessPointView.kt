/*
 * Compound LinearLayout that inflates the no-access-point layout into itself and fills its count,
 * subtitle and title from XML attributes. In the layout editor it inflates with View.inflate and
 * skips attributes; otherwise applyAttributes inflates through data binding before reading the
 * styled attributes. Subtitle and title are made visible only when set.
 */
package com.elmera.app.widgets.noaccesspoint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.databinding.LayoutNoAccessPointBinding

import com.elmera.android.R

class NoAccessPointView : LinearLayout {

    /**
     * Assigned only in applyAttributes, so it stays uninitialized in edit mode.
     */
    lateinit var binding: LayoutNoAccessPointBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, style: Int = 0) : super(context, attrs, style) {
        if (isInEditMode) {
            View.inflate(context, R.layout.layout_no_access_point, this)
        } else {
            applyAttributes(attrs, style)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?, style: Int) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_no_access_point, this, true)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NoAccessPointView, style, 0)

            // Indices of the attributes within the styleable array
            val count = ta.getString(3)
            val subtitle = ta.getString(2)
            val title = ta.getString(0)

            // Count is assigned even when null, while absent subtitle and title keep their layout
            // defaults.
            binding.countText.text = count
            if (subtitle != null) {
                binding.subtitleText.text = subtitle
                binding.subtitleText.visibility = View.VISIBLE
            }
            if (title != null) {
                binding.titleText.text = title
                binding.titleText.visibility = View.VISIBLE
            }
            ta.recycle()
        }
    }
}
