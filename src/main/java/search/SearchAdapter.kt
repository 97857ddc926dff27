/*
 * Keeps its own copy of the results and the current query. Every bind sets the result, the shared
 * handler and the query on the row's binding, so a new query redraws all rows without reloading
 * the list. Rows are always bound as not selected.
 */
package search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchBinding
import app.search.processor.DisplayItem
import app.search.processor.SearchItemViewModel

/**
 * The matches of the typed text, the text highlighted in their names; a tap goes to the presenter.
 */
class SearchAdapter(private val handler: SearchItemViewModel) : RecyclerView.Adapter<SearchAdapter.Holder>() {

    private val items = ArrayList<DisplayItem>()
    private var query: String? = null

    class Holder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DisplayItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        // Only the highlighted text changes: the items stay as they are, and every row is rebound
        // to pick up the new text.
        query = text
        notifyDataSetChanged()
    }

    fun clearItems() {
        setItems(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setResultViewModel(items[position])
        holder.binding.setItemViewModel(handler)
        holder.binding.setQuery(query)
        holder.binding.setSelected(false)
        // Binding now instead of on the next frame keeps a recycled row from briefly showing its
        // previous item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
