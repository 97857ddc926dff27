/*
 * Shows each AlbumUser as a row with a checkbox and writes the checked state straight back into
 * that item, so the caller's list holds the selection. A row click flips the checkbox, and the
 * checkbox listener updates isSelected, so both routes end in the same write.
 */
package app.content3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserAlbumFilterBinding
import model.AlbumUser

class AlbumUserAdapter(private val items: List<AlbumUser>) :
    RecyclerView.Adapter<AlbumUserAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = UserAlbumFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    class UserViewHolder(private val binding: UserAlbumFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlbumUser) {
            binding.setFilter(item)
            binding.root.setOnClickListener {
                // Sets the checkbox rather than the item, and the change listener below then
                // stores the new value.
                binding.selectedCheckBox.isChecked = !item.isSelected
            }
            binding.selectedCheckBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
            }
            binding.executePendingBindings()
        }
    }

}
