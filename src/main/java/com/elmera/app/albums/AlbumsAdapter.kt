/*
 * Backs a RecyclerView with two row types, chosen by ListItem.isAlbum. updateItems replaces the
 * whole list and refresh only redraws it, and both notify a full data change rather than item
 * ranges. Binding reads the cover content and the folder covers from the presenter at bind time,
 * so a refresh shows changed presenter data without a new list.
 */
package com.elmera.app.albums

import albumitems.ThumbnailAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.albums.AlbumFolderPresenterImpl
import app.albums.FolderScreenView
import app.albums.ListItem
import app.base.items.ContentItem
import app.databinding.ItemAlbumBinding
import app.databinding.ItemFolderBinding
import com.elmera.android.R

/**
 * The albums tab's list: folders first, then albums, as the processor delivers them. A folder row
 * shows the covers of up to four of its albums; an album row shows its cover. Taps go to the screen.
 */
class AlbumsAdapter(
    private val presenter: AlbumFolderPresenterImpl,
    private val screen: FolderScreenView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter. updateItems copies the given list into it, so later changes to the
     * caller's list are not seen.
     */
    private val items = ArrayList<ListItem>()

    class AlbumHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    class FolderHolder(val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<ListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * isAlbum decides both the view type and the holder. An album item must carry albumItem and a
     * folder item must carry folderItem, because binding dereferences them with !!.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isAlbum) VIEW_TYPE_ALBUM else VIEW_TYPE_FOLDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ALBUM) {
            AlbumHolder(ItemAlbumBinding.inflate(inflater, parent, false))
        } else {
            FolderHolder(ItemFolderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only these two holder classes are created in onCreateViewHolder, so every row is bound
        // by one of the branches.
        when (holder) {
            is AlbumHolder -> {
                // A content with no cover binds null as the album.
                val cover = presenter.getContent(item.albumItem!!)
                holder.binding.setOwner(item)
                holder.binding.setAlbum(cover?.let { ContentItem(it) })
                holder.binding.setTitle(null)
                holder.binding.setCoverPhoto(screen)
                holder.binding.executePendingBindings()
            }
            is FolderHolder -> {
                val folder = item.folderItem!!
                // A new nested adapter is made on every bind, so a recycled folder row does not
                // keep the previous folder's covers.
                holder.binding.recyclerView.adapter =
                    ThumbnailAdapter(presenter.realm, presenter.getAlbumCovers(folder), false)
                // The row shows the folder's name (from the item) over its count; no subtitle.
                holder.binding.setFolderDetails(item)
                // Example in English: contentCount 1 picks the plural's singular form and 12 picks
                // the plural form. The count is also passed as the format argument.
                holder.binding.setFolderTitle(holder.binding.root.resources.getQuantityString(
                    R.plurals.quantity_contents, folder.contentCount, folder.contentCount))
                holder.binding.setFolderSubtitle("")
                holder.binding.setFolder(screen)
                // executePendingBindings applies the bound values right away, before the row is
                // laid out, instead of on the next frame.
                holder.binding.executePendingBindings()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ALBUM = 0
        private const val VIEW_TYPE_FOLDER = 1
    }
}
