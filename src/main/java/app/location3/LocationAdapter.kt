/*
 * Shows LocationItem rows in a RecyclerView through a data-binding layout, giving every row the
 * same click handler. Callers replace the whole list with setItems, which rebinds every row.
 */
package app.location3

import actions.ActionHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationSearchItemBinding

class LocationAdapter(private val clickHandler : ActionHandler<LocationItem>): RecyclerView.Adapter<LocationAdapter.LocationViewHolder>(){

    private val items: MutableList<LocationItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    /**
     * Null clears the list. Items are copied into the adapter's own list, so later changes to the
     * passed list are not seen.
     */
    fun setItems(data: List<LocationItem>?) {
        items.clear()
        data?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(items[position], clickHandler)
    }

    override fun getItemCount(): Int = items.size

    inner class LocationViewHolder(
            private val binding: LocationSearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationItem?, handler: ActionHandler<LocationItem>) {
            binding.setSearchPresenter(item)
            binding.setLocationItem(handler)
            // Applies the bindings now, so a recycled row shows its new item before drawing.
            binding.executePendingBindings()
        }
    }

}
