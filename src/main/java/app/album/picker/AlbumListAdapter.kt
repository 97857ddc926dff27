/*
 * Shows a single-choice list of albums and folders, with a fixed add-photos card at position 0
 * ahead of the items. Item data comes from FolderPresenter through setItems and updateItem. Rows
 * ask the presenter for cover content and folder thumbnails, and they report clicks back to it.
 * Checking an album selects it in FolderViewModel. The selected adapter position is kept here, and
 * only the changed rows are repainted through Boolean payloads. A Realm instance is held while the
 * adapter is attached, and folder thumbnail adapters use it.
 */
package app.album.picker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import albumitems.FolderItem
import albumitems.ThumbnailAdapter
import app.albums.AlbumItem
import app.albums.ListItem
import app.base.items.ContentItem
import app.databinding.AddToAlbumFolderBinding
import app.databinding.AddToAlbumItemBinding
import app.databinding.CoverCardBindingBase
import app.util.formatTitle
import io.realm.Realm

class AlbumListAdapter(private val presenter: FolderPresenter, private val viewModel: FolderViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ListItem>()
    /**
     * Adapter position of the checked album row, counted with the header; NO_POSITION means
     * nothing is checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * All nested folder thumbnail lists share one pool, so their item views can be reused across
     * folder rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Opened in onAttachedToRecyclerView and closed in onDetachedFromRecyclerView, so folder rows
     * can only be bound while the adapter is attached.
     */
    private var realm: Realm? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * index is an adapter position that counts the header; for example, index 3 writes items[2]
     * and then repaints position 3.
     */
    fun updateItem(index: Int, newItem: ListItem) {
        items[toAlbumIndex(index)] = newItem
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ALBUM -> {
                val binding = AddToAlbumItemBinding.inflate(inflater, parent, false)
                AlbumHolder(binding)
            }

            VIEW_TYPE_FOLDER -> {
                val binding = AddToAlbumFolderBinding.inflate(inflater, parent, false)
                binding.folderList.setRecycledViewPool(recycledViewPool)
                FolderHolder(binding)
            }

            VIEW_TYPE_ADD_BUTTON -> {
                val binding = CoverCardBindingBase.inflate(inflater, parent, false)
                AddButtonHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ADD_BUTTON -> {
                val addHolder = holder as AddButtonHolder
                addHolder.bind()
            }

            VIEW_TYPE_FOLDER -> {
                val folderHolder = holder as FolderHolder
                // Rows of the folder type are those whose item has isAlbum false, and this line
                // expects folderItem to be set on them.
                val folderItem = items[toAlbumIndex(position)].folderItem!!
                folderHolder.bind(folderItem)
            }

            VIEW_TYPE_ALBUM -> {
                val albumHolder = holder as AlbumHolder
                val albumItem = items[toAlbumIndex(position)].albumItem!!
                albumHolder.bind(albumItem)
            }
        }
    }

    /**
     * With no payload the row gets a full bind. A payload carries only the new checked state for
     * an album radio, and other holder types ignore it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (holder is AlbumHolder) {
            holder.binding.selectRadio.isChecked = payloads.first() as Boolean
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The default instance is opened here rather than in the constructor, so its lifetime
        // matches the adapter's attachment to the list.
        realm = Realm.getDefaultInstance()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        realm?.close()
        realm = null
    }

    private fun getHeaderCount(): Int {
        return 1
    }

    /**
     * Turns an adapter position into an index in items by removing the add-button header; position
     * 1 maps to items[0].
     */
    private fun toAlbumIndex(position: Int): Int {
        return position - getHeaderCount()
    }

    /**
     * The count includes the header row, so three items give a count of 4.
     */
    override fun getItemCount(): Int {
        return items.size + getHeaderCount()
    }

    /**
     * Position 0 is always the add button and is never looked up in items; every other position
     * picks its type from the item's isAlbum.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_ADD_BUTTON
        else if (items[toAlbumIndex(position)].isAlbum) VIEW_TYPE_ALBUM
        else VIEW_TYPE_FOLDER
    }

    inner class AlbumHolder(val binding: AddToAlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(albumItem: AlbumItem) {
            val cover = presenter.findContent(albumItem)?.let { ContentItem(it) }
            binding.setPersonPresenter(cover)
            binding.setAlbumPresenter(albumItem)
            binding.root.setOnClickListener { onItemClick(this, it) }
            // The old listener is removed first, so that restoring the checked state on a recycled
            // row does not fire onAlbumChecked and select an album again.
            binding.selectRadio.setOnCheckedChangeListener(null)
            binding.selectRadio.isChecked = (bindingAdapterPosition == selectedPosition)
            binding.selectRadio.setOnCheckedChangeListener { button, checked ->
                onAlbumChecked(
                    albumItem,
                    this,
                    button,
                    checked
                )
            }
            binding.executePendingBindings()
        }

        /**
         * Unchecked events are ignored, so a radio only moves when another row becomes checked.
         * The old row is then repainted with payload false and the new row with payload true.
         */
        private fun onAlbumChecked(albumItem: AlbumItem, holder: AlbumHolder, button: CompoundButton, checked: Boolean) {
            if (checked) {
                viewModel.selectAlbum(albumItem.id)
                viewModel.loadingState.set(true)
                val previousSelected = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(previousSelected, false)
                notifyItemChanged(selectedPosition, true)
            }
        }

        /**
         * Clicking anywhere on the row checks its radio, and that goes through the checked
         * listener and onAlbumChecked.
         */
        private fun onItemClick(holder: AlbumHolder, view: View) {
            holder.binding.selectRadio.isChecked = true
        }
    }

    inner class FolderHolder(private val binding: AddToAlbumFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folderItem: FolderItem) {
            val thumbnails = presenter.loadFolderPhotos(folderItem)
            // The Realm reference must be non-null here, so this bind works only while the adapter
            // is attached.
            binding.folderList.adapter = ThumbnailAdapter(realm!!, thumbnails, true)
            binding.setAlbum(folderItem)
            binding.setFolderName(folderItem.formatTitle(binding.root.resources))
            binding.root.setOnClickListener { onFolderClick(folderItem, it) }
            binding.executePendingBindings()
        }

        private fun onFolderClick(folderItem: FolderItem, view: View) {
            // Opening a folder clears the stored selection without a notify, so the change only
            // shows when album rows are bound again.
            selectedPosition = RecyclerView.NO_POSITION
            presenter.onItemClick(folderItem)
        }
    }

    inner class AddButtonHolder(private val binding: CoverCardBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener { onAddClicked(it) }
        }

        private fun onAddClicked(view: View) {
            presenter.onAddPhotosClick()
        }
    }

    companion object {
        /**
         * These ids are matched in onCreateViewHolder and onBindViewHolder, and any other id makes
         * view holder creation throw.
         */
        private const val VIEW_TYPE_ALBUM = 0
        private const val VIEW_TYPE_FOLDER = 1
        private const val VIEW_TYPE_ADD_BUTTON = 2
    }
}
