/*
 * Shows a fixed list of Volume items in a RecyclerView, inflating one data-bound row per item.
 * Each row binds its volume and forwards a tap to one shared callback that receives neither the
 * item nor the position, so every row triggers the same action.
 */
package app.volume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOfflineVolumeBinding
import com.elmera.commons.database.model.Volume

internal class VolumeAdapter(
        private val items: List<Volume>,
        private val clickListener: () -> Unit
) : RecyclerView.Adapter<VolumeAdapter.VolumeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolumeViewHolder {
        val binding = ItemOfflineVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VolumeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VolumeViewHolder, position: Int) {
        // position indexes straight into items, so it must stay below getItemCount.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal inner class VolumeViewHolder(private val binding: ItemOfflineVolumeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Volume) {
            binding.setVolume(item)
            // Applies the binding now rather than on the next frame, so a recycled row shows its
            // new volume at once.
            binding.executePendingBindings()

            binding.root.setOnClickListener { v: View? ->
                clickListener.invoke()
            }
        }
    }
}
