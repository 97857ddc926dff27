/*
 * Binds each AlbumUser into a share-dialog row whose checkbox mirrors that user's isSelected flag
 * and updates it. The list passed in can be the same one later wrapped in ShareInfo, in which case
 * this adapter edits the selection that syncShares diffs against the stored shares.
 */
package app.content3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemUserShareDialogBinding
import model.AlbumUser

class ShareAlbumUserAdapter(val items: List<AlbumUser>) :
    RecyclerView.Adapter<ShareAlbumUserAdapter.FolderUserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderUserViewHolder {
        val binding = ItemUserShareDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FolderUserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    class FolderUserViewHolder(private val binding: ItemUserShareDialogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlbumUser) {
            binding.setShareUser(item)
            binding.root.setOnClickListener {
                // Tapping anywhere on the row flips the checkbox, which fires the listener below
                // to store the new value.
                binding.checkBox.isChecked = !item.isSelected
            }
            // Mutates the shared AlbumUser objects. syncShares reads the selection back from
            // isSelected through ShareInfo.userItems.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
            }
            binding.executePendingBindings()
        }
    }

}
