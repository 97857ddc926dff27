/*
 * Keeps the chips in insertion order with no duplicates. setItems replaces them all, while addItem
 * and removeItem change one chip and notify only its position, so single changes animate. Every
 * chip is bound to the same handler.
 */
package search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import actions.ActionHandler
import app.databinding.SearchChipBinding
import app.search.processor.DisplayItem

/**
 * The applied filters as chips: a tap removes one, a long tap picks it again.
 */
class SearchChipsAdapter(private val handler: ActionHandler<DisplayItem>) : RecyclerView.Adapter<SearchChipsAdapter.Holder>() {

    private val items = ArrayList<DisplayItem>()

    class Holder(val binding: SearchChipBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DisplayItem>) {
        // Copying first matters when list is this adapter's own items: clearing them would
        // otherwise empty the source before addAll.
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun addItem(item: DisplayItem) {
        // contains uses the item's equals, so a chip equal to one already shown is not added
        // again.
        if (items.contains(item)) return
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(item: DisplayItem) {
        val index = items.indexOf(item)
        // Removing an item that is not shown does nothing and sends no notification.
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SearchChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setFilter(items[position])
        holder.binding.setChip(handler)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
