/*
 * Shows live Realm content results in a RecyclerView and lets the user pick one item, drawing an
 * overlay on the selected one. A click moves the selection and notifies the old and new positions
 * with payload 1. The payload-aware bind handles that payload by toggling only the overlay, and
 * every other bind goes through the full bind, which sets the presenter and click listener.
 * selectedId turns the selected position into the content id.
 */
package app.person

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmera.commons.database.model.Content
import app.databinding.PersonContentBinding
import io.realm.RealmResults
import app.base.items.ContentItem
import io.realm.RealmRecyclerViewAdapter

internal class ContentSelectionAdapter(contents: RealmResults<Content>) :
    RealmRecyclerViewAdapter<Content, ContentSelectionAdapter.ContentViewHolder>(contents, true) {

    inner class ContentViewHolder(val binding: PersonContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(content: Content?) {
            binding.setPresenter(ContentItem(content))

            binding.overlayImage.visibility = if (selectedPosition == bindingAdapterPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.setSelected(true)
            binding.executePendingBindings()

            binding.root.setOnClickListener { onSelectClick() }
        }

        private fun onSelectClick() {
            // Clicking the item that is already selected does nothing, so a click never clears the
            // selection.
            if (selectedPosition != bindingAdapterPosition) {
                val lastPos = selectedPosition
                selectedPosition = bindingAdapterPosition

                notifyItemChanged(lastPos, 1)
                notifyItemChanged(selectedPosition, 1)
            }
        }
    }

    /**
     * Stored as an adapter position, not an id; -1 means nothing is selected.
     */
    var selectedPosition = -1

    val selectedId: Int
        get() = if (selectedPosition != -1) getItem(selectedPosition)!!.id else -1

    override fun onBindViewHolder(
        holder: ContentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val payload = payloads.firstOrNull()
        // Only the first payload is checked; payload 1 comes from onSelectClick and skips
        // rebinding the presenter.
        if (payload == 1) {
            val isSelected = selectedPosition == position
            holder.binding.overlayImage.visibility =
                if (isSelected) View.VISIBLE else View.GONE
        } else {
            // The base payload method falls back to the two-argument onBindViewHolder, which does
            // the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = PersonContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val content = getItem(position)
        holder.bind(content)
    }

    companion object
}
