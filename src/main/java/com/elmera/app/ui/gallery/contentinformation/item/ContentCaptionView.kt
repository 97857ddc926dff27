/*
 * Shows a caption that switches between a read-only label and an editable text field, with an icon
 * that acts as the edit and save button. Three flags are stored: label, editing enabled and
 * editing allowed. Each setter changes one flag and then calls updateEditState, which works out
 * focus, visibility, keyboard and icon from all three together. setLoaderEnabled works apart from
 * these flags and swaps the icon for a progress bar.
 */
package com.elmera.app.ui.gallery.contentinformation.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.elmera.android.R
import app.databinding.ContentInfoCaptionBinding
import app.util.KeyboardUtils

class ContentCaptionView : LinearLayout {

    private lateinit var binding: ContentInfoCaptionBinding
    private var labelEnabled = false
    private var editingEnabled = false
    private var editingAllowed = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ContentInfoCaptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setEditIcon(iconResId: Int, iconContentDescriptionId: Int) {
        binding.icon.setImageResource(iconResId)
        binding.icon.contentDescription = context.getString(iconContentDescriptionId)
    }

    /**
     * Rebuilds the whole state from all three flags, so the setters can be called in any order.
     * For example, with the label on and editing off, the title shows and the text field is
     * hidden; turning editing on hides the title and shows the text field.
     */
    private fun updateEditState() {
        val editText = binding.captionText
        editText.isFocusable = editingEnabled
        editText.isFocusableInTouchMode = editingEnabled
        editText.isCursorVisible = editingEnabled
        binding.apply {
            titleView.isGone = editingEnabled || !labelEnabled
            container.isVisible = editingAllowed
            captionText.isGone = !editingEnabled && labelEnabled
            if (editingEnabled) {
                // The cursor goes to the end of the existing text before the field takes focus and
                // the keyboard opens.
                editText.setSelection(editText.text.length)
                editText.requestFocus()
                KeyboardUtils.showKeyboardDelayed(editText)
                setEditIcon(R.drawable.ic_done, R.string.generic_save)
            } else {
                // This branch runs on every update made while not editing, including calls to
                // setLabelEnabled and setEditingAllowed.
                KeyboardUtils.hideKeyboardDelayed(editText)
                setEditIcon(R.drawable.ic_content_edit_filled, R.string.generic_edit)
            }
        }
    }

    fun isEditingEnabled() = editingEnabled

    fun setEditingEnabled(enabled: Boolean) {
        editingEnabled = enabled
        updateEditState()
    }

    fun setLabelEnabled(enabled: Boolean) {
        labelEnabled = enabled
        updateEditState()
    }

    fun setEditingAllowed(allowed: Boolean) {
        editingAllowed = allowed
        updateEditState()
    }

    /**
     * The progress bar and the icon take the same slot with opposite visibility, and the whole
     * view stops taking clicks while loading.
     */
    fun setLoaderEnabled(isEnabled: Boolean) {
        binding.progressBar.isInvisible = !isEnabled
        binding.icon.isInvisible = isEnabled
        isClickable = !isEnabled
    }

    var text: String?
        get() = binding.captionText.text?.toString()
        set(value) = binding.captionText.setText(value)

    fun setOnEditButtonClick(clickListener: OnClickListener?) {
        // A listener is always set on the icon, so passing null leaves one that does nothing
        // rather than removing it.
        binding.icon.setOnClickListener { view: android.view.View ->
            clickListener?.onClick(view)
        }
    }
}
