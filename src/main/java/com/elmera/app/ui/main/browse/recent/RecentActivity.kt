/*
 * Shows a flat list of ContentListItem rows (headers, contents and a footer) on a four-column grid
 * where only content cells take a single column. ContentListPresenter pushes the whole list
 * through setContents and single changes through onContentChanged, and it receives clicks from the
 * content cells. ContentObservables is bound to the layout and carries the loading, empty and
 * selection-mode flags. Opening content stores the list and index in the shared GalleryViewModel
 * before starting the gallery. The selected ids are kept here as a plain list that is set and read
 * through the view.
 */
package com.elmera.app.ui.main.browse.recent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.items.ContentItem
import app.base.items.ContentObservables
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.contents.ContentListItem
import app.contents.ContentListPresenter
import app.contents.ContentListView
import app.contents.ItemDiffCallback
import app.databinding.CoverItemBinding
import app.databinding.FastScrollListBinding
import app.databinding.RecentFooterBinding
import app.databinding.ItemRecentHeaderBinding
import app.editor.GalleryViewModel
import com.elmera.android.R
import com.elmera.app.ui.gallery.GalleryActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The displayed users' most recently stored contents, grouped by upload with a header each; a tap
 * opens the viewer at that content.
 */
class RecentActivity : BaseSyncActivity<FastScrollListBinding>(), ContentListView {

    @Inject
    lateinit var presenter: ContentListPresenter

    @Inject
    lateinit var galleryViewModel: GalleryViewModel

    /**
     * Built here rather than injected, so it belongs to this screen alone.
     */
    private val observables = ContentObservables()
    private val adapter = RecentAdapter()
    /**
     * getSelectedIds returns this list itself, so a later set or clear changes what an earlier
     * caller holds.
     */
    private val selectedIds = ArrayList<Int>()

    override fun getLayoutResId(): Int = R.layout.activity_recent

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Loading shows from the start, before the layout is bound, and stays until showPageRange
        // reports a page.
        observables.isLoading.set(true)
        binding.setModel(observables)
        val layoutManager = GridLayoutManager(this, SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Content cells take one of the four columns; headers and footers take all four. A
            // header followed by six contents fills one full row, then a row of four, then a row
            // of two.
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == TYPE_CONTENT) 1 else SPAN_COUNT
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun showPageRange(pageOffset: Int, pageSize: Int) {
        // This only ends the loading state; the offset and size are not used here.
        observables.isLoading.set(false)
    }

    override fun getSelectedIds(): List<Int> = selectedIds

    override fun setSelectedIds(selectedIds: Array<Int>) {
        this.selectedIds.clear()
        this.selectedIds.addAll(selectedIds)
    }

    override fun showSelectedCount(totalCount: Int) {
        observables.isSelectionMode.set(totalCount > 0)
    }

    override fun showLoading() {
        observables.isLoading.set(true)
    }

    override fun finishSelection() {
        selectedIds.clear()
        observables.isSelectionMode.set(false)
    }

    override fun setContents(contentListItems: List<ContentListItem>) {
        // Emptiness follows the submitted list, headers and footers included.
        observables.isEmpty.set(contentListItems.isEmpty())
        adapter.submit(contentListItems)
    }

    override fun onContentChanged(index: Int, item: ContentItem) {
        // The changed content is wrapped as a plain row; replace ignores an index outside the
        // list.
        adapter.replace(index, ContentListItem(item))
    }

    override fun showEmptyState() {
        observables.isEmpty.set(true)
    }

    override fun openContent(contents: List<ContentItem>, index: Int) {
        galleryViewModel.selectedItems = contents
        galleryViewModel.selectedIndex = index
        GalleryActivity.start(this)
    }

    override fun showShareDialog() {
    }

    private inner class RecentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter keeps its own copy of the rows; submit refills it and replace edits one
         * slot.
         */
        private val items = ArrayList<ContentListItem>()

        inner class Holder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<ContentListItem>) {
            // The diff is worked out while items still holds the old rows, and items is refilled
            // before the updates are dispatched, so the counts the adapter reports already match
            // the changes it announces.
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(list, ArrayList(items)))
            items.clear()
            items.addAll(list)
            diff.dispatchUpdatesTo(this)
        }

        fun replace(index: Int, item: ContentListItem) {
            // An index the list does not have is ignored instead of throwing.
            if (index in items.indices) {
                items[index] = item
                notifyItemChanged(index)
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            // The order of the checks decides ties: a row with a snapshot is a header even if it
            // is also a placeholder, and any other row that is not a placeholder is content.
            return when {
                item.hasSnapshot() -> TYPE_HEADER
                item.isPlaceholder -> TYPE_FOOTER
                else -> TYPE_CONTENT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The holder keeps the generic binding, and onBindViewHolder tells the three kinds
            // apart by their binding class.
            return Holder(when (viewType) {
                TYPE_HEADER -> ItemRecentHeaderBinding.inflate(inflater, parent, false)
                TYPE_FOOTER -> RecentFooterBinding.inflate(inflater, parent, false)
                else -> CoverItemBinding.inflate(inflater, parent, false)
            })
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Footer bindings match neither branch, so nothing is bound to them.
            when (val binding = (holder as Holder).binding) {
                is ItemRecentHeaderBinding -> binding.setHeaderModel(item.snapshot)
                is CoverItemBinding -> {
                    binding.setViewModel(item.content)
                    // The listener captures the item bound now; the notifyItemChanged in replace
                    // rebinds the cell with the new item.
                    binding.root.setOnClickListener { presenter.onItemClick(item.content) }
                }
            }
            // Bindings are applied at once rather than on the next frame, so a recycled cell does
            // not show the previous row's data for a frame.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * This is also the span given to headers and footers, so changing it changes their width
         * too.
         */
        private const val SPAN_COUNT = 4
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
        private const val TYPE_FOOTER = 2

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RecentActivity::class.java))
        }
    }
}
