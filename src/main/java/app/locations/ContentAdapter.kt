/*
 * Shows a live Realm query of Content rows in a RecyclerView, each wrapped in a ContentItem for
 * its data-bound layout. While the adapter is attached, a change listener turns each Realm change
 * set into fine-grained notify calls. Detaching removes every listener on the results, so attach
 * and detach must come in pairs. Counts and binds read the results directly, without a copy.
 */
package app.locations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.items.ContentItem
import app.databinding.ItemMapPlaceContentBinding
import com.elmera.commons.database.model.Content
import io.realm.RealmResults

class ContentAdapter(
    private val items: RealmResults<Content>
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Deletions go last to first, so each index still names its row in the old list.
        items.addChangeListener { _, changeSet ->
            for (i in changeSet.deletions.reversed()) {
                notifyItemRemoved(i)
            }
            // Insertion indices name rows in the new list, so they are applied only after all
            // deletions.
            for (i in changeSet.insertions) {
                notifyItemInserted(i)
            }
            // Change indices also name rows in the new list.
            for (i in changeSet.changes) {
                notifyItemChanged(i)
            }
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes every listener on these results, including any registered outside this adapter.
        items.removeAllChangeListeners()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            ItemMapPlaceContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ContentViewHolder internal constructor(private val binding: ItemMapPlaceContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal fun bind(content: Content) {
            binding.setPlace(ContentItem(content))
            binding.executePendingBindings()
        }
    }
}
