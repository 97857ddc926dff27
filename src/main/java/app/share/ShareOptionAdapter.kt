/*
 * Shows ShareOption items in a RecyclerView, inflating one bound row per item and passing row
 * clicks to the given ActionHandler. ListAdapter diffs each submitted list with the companion
 * callback.
 */
package app.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import actions.ActionHandler
import app.databinding.ShareOptionItemBinding

class ShareOptionAdapter constructor(private val actionHandler: ActionHandler<ShareOption>)
    : ListAdapter<ShareOption, ShareOptionAdapter.ShareOptionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareOptionViewHolder {
        return ShareOptionViewHolder(ShareOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), actionHandler)
    }

    override fun onBindViewHolder(holder: ShareOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ShareOptionViewHolder(
            private val binding: ShareOptionItemBinding,
            private val actionHandler: ActionHandler<ShareOption>) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareOption) {
            // Text and icon are cleared first, so a recycled holder keeps nothing from an earlier
            // item; null fields are then skipped.
            binding.labelView.text = null
            binding.iconView.setImageDrawable(null)
            item.title?.let { binding.labelView.text = it }
            // When both title and titleRes are set, the resource text is applied last and is what
            // shows. iconRes likewise wins over icon.
            item.titleRes?.let { binding.labelView.setText(it) }
            item.icon?.let { binding.iconView.setImageDrawable(it) }
            item.iconRes?.let { binding.iconView.setImageResource(it) }
            // The listener is set again on every bind, so a click reports the item currently
            // bound.
            binding.root.setOnClickListener { actionHandler.onItemClick(item) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShareOption>() {
            // Contents compare with data-class equality over all five fields.
            override fun areContentsTheSame(oldItem: ShareOption, newItem: ShareOption): Boolean = oldItem == newItem
            // Identity is judged by title alone, not id. Options that set only titleRes have null
            // titles and so all count as the same item.
            override fun areItemsTheSame(oldItem: ShareOption, newItem: ShareOption): Boolean = oldItem.title == newItem.title
        }
    }
}
