/*
 * Binds each suggested tag to a SearchTagItemBinding row, with the TagSearchHandler as the row's
 * view model, so a tap on the row starts that tag's search. ListAdapter diffs each new list
 * against the old one on a background thread.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchTagItemBinding
import app.search.processor.TagSearchHandler
import com.elmera.commons.database.model.Tag

/**
 * The tags suggested before anything is typed; a tag opens its search.
 */
class SuggestedTagsAdapter(private val handler: TagSearchHandler) :
    ListAdapter<Tag, SuggestedTagsAdapter.Holder>(DIFF) {

    class Holder(val binding: SearchTagItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SearchTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setTag(getItem(position))
        holder.binding.setViewModel(handler)
        /**
         * Applies the tag and handler now rather than on the next frame, so a recycled row never
         * briefly shows the previous tag.
         */
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Tag>() {
            // Rows match by id, so a tag whose name changed keeps its row and is only rebound.
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem.name == newItem.name
        }
    }
}
