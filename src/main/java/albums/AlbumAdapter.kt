/*
 * An adapter over a fixed list taken once at construction. getItemCount is the list's size, and
 * each row binds the AlbumPreview at its position.
 */
package albums

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contents.model.AlbumPreview
import app.databinding.ItemAlbumPreviewBinding

/**
 * The albums a content belongs to, one cover and title a row, in the gallery's info sheet.
 */
class AlbumAdapter(
        private val items: List<AlbumPreview>
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder =
            AlbumViewHolder(ItemAlbumPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.binding.setAlbum(items[position])
        // The binding is applied at once, so a recycled row does not briefly show the previous
        // album.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class AlbumViewHolder(val binding: ItemAlbumPreviewBinding) : RecyclerView.ViewHolder(binding.root)
}
