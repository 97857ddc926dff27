/*
 * Edits a list of tag strings using an EditText and a vertical LinearLayout added to the layout's
 * chipsInput container. onCreate takes the original tags from the TagsArgs extra, and the working
 * list from the saved state if there is one, otherwise from the extra. addTag and removeTag change
 * the working list, and showTags rebuilds every chip from it. Saving first adds any text left in
 * the field, then returns the working and original lists together.
 */
package com.elmera.app.ui.contents.edit.tag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ChipsInputBinding
import com.elmera.android.R
import tags.TagsArgs

/**
 * Edits the tags of the contents: a field adds the tag typed into it, a tap on a tag removes it.
 * Saving gives the tags back under "ARGS" together with the ones the editor started from.
 */
class ContentsEditTagActivity : BaseActivity<ChipsInputBinding>() {

    /**
     * This is the working list, kept in order, and it is what onSaveInstanceState stores. addTag
     * never adds a blank or duplicate entry to it.
     */
    private val tags = ArrayList<String>()
    /**
     * This list is not saved in the instance state; after recreation it is read again from the
     * intent extra.
     */
    private var originalTags: List<String> = emptyList()
    private lateinit var tagList: LinearLayout
    private lateinit var input: EditText

    override fun getLayoutResId(): Int = R.layout.activity_contens_edit_tag

    /**
     * There is no presenter; the activity keeps the tag state itself.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = TagsArgs.fromIntent(intent)
        originalTags = args?.originalTags ?: emptyList()
        // Saved state takes priority over the extra, so tags edited before a rotation are not
        // replaced by the starting ones.
        tags.addAll(savedInstanceState?.getStringArrayList(STATE_TAGS) ?: args?.tags ?: emptyList<String>())

        input = EditText(this)
        input.setSingleLine()
        input.setHint(R.string.browse_search_tag)
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        // Any editor action, not only Done, adds the typed text. Returning true marks the action
        // as handled.
        input.setOnEditorActionListener { _, _, _ ->
            addTag(input.text.toString())
            true
        }
        tagList = LinearLayout(this)
        tagList.orientation = LinearLayout.VERTICAL
        binding.chipsInput.addView(input)
        binding.chipsInput.addView(tagList)
        showTags()
    }

    /** Adds a tag once; blank text adds nothing. */
    fun addTag(text: String) {
        val tag = text.trim()
        // The comparison is exact, so "Beach" and "beach" are kept as two tags.
        if (tag.isNotEmpty() && tag !in tags) {
            tags.add(tag)
            showTags()
        }
        // The field is cleared even when nothing was added, for example when the tag was a
        // duplicate.
        input.text = null
    }

    fun removeTag(tag: String) {
        tags.remove(tag)
        showTags()
    }

    private fun showTags() {
        // All chips are rebuilt from the list, so after each add or remove the views match it.
        tagList.removeAllViews()
        for (tag in tags) {
            val chip = TextView(this)
            chip.text = tag
            // Each chip holds its own tag text, and tapping it removes the first equal entry from
            // the list.
            chip.setOnClickListener { removeTag(tag) }
            tagList.addView(chip)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(STATE_TAGS, tags)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            // Text still in the field counts as a tag.
            addTag(input.text.toString())
            setResult(Activity.RESULT_OK, Intent().putExtra("ARGS", TagsArgs(tags, originalTags)))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val STATE_TAGS = "tags"

        fun createIntent(context: Context?, args: TagsArgs): Intent =
            Intent(context, ContentsEditTagActivity::class.java).putExtra("ARGS", args)
    }
}
