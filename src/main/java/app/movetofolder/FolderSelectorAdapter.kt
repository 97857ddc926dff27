/*
 * Shows the move-to-folder list in two row kinds: folder rows with a four-column thumbnail grid,
 * and toggleable selector rows. The presenter fills the rows through setData and updateItem and
 * supplies thumbnails. The adapter owns a Realm instance only while it is attached to a
 * RecyclerView, and folder binding depends on it. Selector taps report the new state to
 * SelectorListener, and folder taps clear the selection before the presenter opens the folder.
 */
package app.movetofolder

import albumitems.FolderItem
import albumitems.ThumbnailAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMoveToFolderBinding
import app.databinding.SelectMoveToFolderItemBinding
import app.util.formatTitle
import io.realm.Realm

internal class FolderSelectorAdapter(
    private val presenter: FolderPresenter,
    private val listener: SelectorListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ListItem>()
    /**
     * Opened in onAttachedToRecyclerView and closed in onDetachedFromRecyclerView, so binding
     * outside that window fails on realm!!.
     */
    private var realm: Realm? = null
    /**
     * Shared by every nested thumbnail grid so their views can be recycled across folder rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    internal interface SelectorListener {
        fun onSelectionChanged(selected: Boolean)
    }

    internal inner class FolderViewHolder(private val folderBinding: ItemMoveToFolderBinding) :
        RecyclerView.ViewHolder(folderBinding.root) {
        fun bind(folderItem: FolderItem) {
            val layoutManager = folderBinding.folderList.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.setUsingSpansToEstimateScrollbarDimensions(true)
                // Four spans match the four thumbnails that getAlbumThumbnails always returns, so
                // each folder shows one row.
                layoutManager.setSpanCount(4)
            }
            val data = presenter.getAlbumThumbnails(folderItem)
            folderBinding.folderList.adapter = ThumbnailAdapter(realm!!, data, false)
            folderBinding.setViewModel(folderItem)
            folderBinding.setFolderName(folderItem.formatTitle(
                folderBinding.root.resources
            ))
            folderBinding.root
                .setOnClickListener { clearSelection(); presenter.openFolder(folderItem.id) }
            folderBinding.executePendingBindings()
        }
    }

    internal inner class SelectorViewHolder(private val selectorBinding: SelectMoveToFolderItemBinding) :
        RecyclerView.ViewHolder(selectorBinding.root) {
        fun bind(selectorItem: SelectorItem) {
            selectorBinding.setFolder(selectorItem)
            selectorBinding.root.setOnClickListener {
                // The same SelectorItem is mutated in place, then the listener gets its new state
                // and the row is rebound.
                selectorItem.toggle()
                listener.onSelectionChanged(selectorItem.selected)
                notifyItemChanged(bindingAdapterPosition)
            }
            selectorBinding.executePendingBindings()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        realm = Realm.getDefaultInstance()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        realm?.close()
        realm = null
    }

    /**
     * 0 means a folder row and 1 a selector row, the same numbers the divider decoration uses for
     * its inset.
     */
    public override fun getItemViewType(position: Int): Int {
        return if (items[position].folderItem != null) 0 else 1
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val listItem = ItemMoveToFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                listItem.folderList.setRecycledViewPool(viewPool)
                FolderViewHolder(listItem)
            }
            1 -> SelectorViewHolder(
                SelectMoveToFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> (holder as SelectorViewHolder).bind(items[position].selectorItem!!)
            0 -> (holder as FolderViewHolder).bind(items[position].folderItem!!)
        }
    }

    fun setData(data: List<ListItem>) {
        items.clear()
        items.addAll(data)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, newItem: ListItem) {
        items[position] = newItem
        notifyItemChanged(position)
    }

    /**
     * Only the last row is checked, and no row is rebound or reported to the listener. On an empty
     * list, last() throws NoSuchElementException.
     */
    fun clearSelection() {
        if (items.last().selectorItem != null) {
            items.last().selectorItem!!.selected = false
        }
    }
}
