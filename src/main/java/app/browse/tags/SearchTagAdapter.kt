/*
 * Shows a list of tag strings and, on a tap, opens a search for that tag, but only when the local
 * Realm database holds content linked to it. One Realm instance is opened when the adapter is
 * attached to a RecyclerView and closed on detach. Each click queries through that shared
 * instance, so lookups depend on the adapter being attached.
 */
package app.browse.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmera.android.R
import com.elmera.app.ui.main.browse.search.SearchActivity
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent
import app.databinding.TagsItemBinding
import io.realm.Realm
import app.search.processor.SearchQuery

class SearchTagAdapter(
        private val items: List<String>
) : RecyclerView.Adapter<SearchTagAdapter.TagViewHolder>() {

    /**
     * Shared Realm handle; it is non-null only between attach and detach.
     */
    private var realm: Realm? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        realm = Realm.getDefaultInstance()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        realm?.close()
        realm = null
    }

    private fun isTagUsed(tag: String): Boolean {
        // Fails with a null-pointer exception when the adapter is not attached, because the handle
        // is only set between attach and detach.
        val realm = realm!!
        // No Tag row with this exact name means the tag is unused, so false is returned without a
        // second query.
        val tagEntity = realm.where(Tag::class.java).equalTo("name",
                tag).findFirst() ?: return false

        // Counts join rows pointing at the tag; for example, a tag with id 7 and two TagContent
        // rows with tag_id 7 gives 2, so the result is true.
        val count = realm.where(TagContent::class.java)
                .equalTo("tag_id", tagEntity.id).count()
        return count > 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding: TagsItemBinding =
                TagsItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                        false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TagViewHolder(
            private val binding: TagsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.setTagText(item)
            binding.executePendingBindings()
            // The lookup runs synchronously inside the click; a tag with no linked content makes
            // the tap do nothing.
            binding.tagView.setOnClickListener {
                if (isTagUsed(item))
                    SearchActivity.launchWithQuery(itemView.context,
                            SearchQuery(R.string.browse_search_tag, item))
            }
        }

    }
}
