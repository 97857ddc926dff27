/*
 * A row for content information with an image, a title and subtitle, a list and an edit button. In
 * the layout editor it only inflates the layout. Otherwise it inflates the binding and reads the
 * styled attributes for the icon and for whether the edit button shows. Callers then fill the list
 * with one of three adapters, or show an empty-state message in the subtitle. The binding is only
 * assigned outside edit mode, so every public method depends on that path having run.
 */
package com.elmera.app.ui.gallery.contentinformation.item

import albums.AlbumAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.attrs.AttrIds
import com.elmera.android.R
import com.elmera.commons.database.model.Person
import app.databinding.LayoutContentInfoBinding
import app.contents.model.AlbumPreview
import app.ui.persons.PersonSearchAdapter
import app.browse.tags.SearchTagAdapter

class ContentInfoItemView : LinearLayout {

    private lateinit var binding: LayoutContentInfoBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (isInEditMode) {
            inflate(context, R.layout.layout_content_info, this)
        } else {
            initView(attrs, defStyle)
        }
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        binding = LayoutContentInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Stays true when no attributes are passed or when the attribute is not set.
        var isEditingAllowed = true
        if (attrs != null) {
            // defStyle is used as the default style attribute, and the typed array is recycled
            // once both values are read.
            val a = context.obtainStyledAttributes(attrs, AttrIds.contentInfoItem, defStyle, 0)
            // Index 1 holds the icon drawable, index 0 whether the edit icon is shown
            val drawable = a.getDrawable(1)
            isEditingAllowed = a.getBoolean(0, true)
            drawable?.let { binding.image.setImageDrawable(it) }
            a.recycle()
        }
        setWidgetsVisibility(isEditingAllowed)
    }

    private fun setWidgetsVisibility(isEditingAllowed: Boolean) {
        binding.apply {
            edit.isVisible = isEditingAllowed
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.apply {
            // The loading bar and the edit button swap visibility, and the row takes no clicks
            // while loading.
            loadingBar.isVisible = isLoading
            // Hidden while loading
            edit.isGone = isLoading
            isClickable = !isLoading
        }
    }

    fun hideList() {
        binding.list.isGone = true
    }

    fun hideTitles() {
        binding.apply {
            titleText.isGone = true
            subtitleText.isGone = true
        }
    }

    fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        binding.apply {
            // Null and empty values hide each text on its own. For example, title "Album" with
            // subtitle "" shows only the title.
            this.titleText.isVisible = !title.isNullOrEmpty()
            this.titleText.text = title
            this.subtitleText.isVisible = !subtitle.isNullOrEmpty()
            this.subtitleText.text = subtitle
        }
    }

    fun setListItems(items: List<AlbumPreview>) {
        binding.apply {
            list.isVisible = true
            // Each list setter replaces the previous adapter, so only one kind of list is shown at
            // a time.
            list.adapter = AlbumAdapter(items)
        }
    }

    fun setPersons(items: List<Person>) {
        binding.apply {
            list.isVisible = true
            list.adapter = PersonSearchAdapter(items)
        }
    }

    fun setTags(tags: List<String>) {
        binding.apply {
            list.isVisible = true
            list.adapter = SearchTagAdapter(tags)
        }
    }

    /**
     * Hides the title and puts the message in the subtitle; the list's visibility is not changed.
     */
    fun setEmptyState(emptyMessage: String?) {
        binding.apply {
            titleText.isGone = true
            subtitleText.isVisible = true
            subtitleText.text = emptyMessage
        }
    }

    fun setEmptyState(emptyMessageResId: Int) {
        binding.apply {
            titleText.isGone = true
            subtitleText.isVisible = true
            subtitleText.setText(emptyMessageResId)
        }
    }

    fun setEditIconEnabled(enabled: Boolean) {
        // Has the same effect as the edit-icon attribute read at creation.
        setWidgetsVisibility(enabled)
    }

    fun setOnEditButtonClick(clickListener: OnClickListener?) {
        binding.edit.setOnClickListener(clickListener)
    }
}
