/*
 * Shows gallery albums with checkboxes. Tapping a row or its checkbox updates the album's
 * isSelected flag and passes the album to the presenter to be saved.
 */
package app.upload2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmera.commons.model.storage.local.GalleryAlbum
import app.databinding.ItemAutoUploadFolderBinding

class GalleryAlbumAdapter(
        private val albums: List<GalleryAlbum>,
        private val presenter: AutoUploadPresenter) : RecyclerView.Adapter<GalleryAlbumAdapter.AlbumViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = ItemAutoUploadFolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(albums[position])
    }

    override fun getItemCount(): Int = albums.size

    inner class AlbumViewHolder internal constructor(
            private val binding: ItemAutoUploadFolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(album: GalleryAlbum) {
            binding.root.setOnClickListener {
                // The flag is flipped on the album object itself, which is shared with the list
                // the adapter holds.
                album.isSelected = !album.isSelected
                // When this changes the checkbox state, CompoundButton also fires the listener
                // below, so a row tap reaches saveAlbumFolder from both listeners.
                binding.checkBox.isChecked = album.isSelected
                presenter.saveAlbumFolder(album)
            }
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                album.isSelected = isChecked
                presenter.saveAlbumFolder(album)
            }
            binding.setAlbum(album)
            binding.executePendingBindings()
        }
    }

}
