/*
 * Binds a nullable list of sheet actions into RecyclerView rows. Each view holder keeps the
 * presenter, which turns an action's icon name into a drawable resource. It also keeps the click
 * callback, which receives the tapped row's action. A null list counts as empty, so no row is
 * bound.
 */
package actionsheet

import actionsheet.ActionSheetParams.Action
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionSheetItemBinding
import app.dialog.WebRequestHandler

class ActionSheetAdapter(private val items: List<Action>?, private val presenter: WebRequestHandler, private val clickListener: (Action) -> Unit) : RecyclerView.Adapter<ActionSheetAdapter.ActionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding: ActionSheetItemBinding = ActionSheetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ActionViewHolder(binding, presenter, clickListener)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // Only called for positions below getItemCount, which is zero when items is null, so the
        // list is non-null whenever this runs.
        holder.bind(items!!.get(position))
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    class ActionViewHolder(binding: ActionSheetItemBinding, presenter: WebRequestHandler, clickListener: (Action) -> Unit) : RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: ActionSheetItemBinding
        private val presenter: WebRequestHandler
        private val clickListener: (Action) -> Unit
        init {
            this.binding = binding
            this.presenter = presenter
            this.clickListener = clickListener
        }

        fun bind(action: Action) {
            binding.setItem(action)
            val iconName = action.getIcon()
            // The icon is set only when the action names one and the presenter finds a resource
            // for it; otherwise the image view is left as it was.
            if (iconName != null) {
                val icon: Int? = presenter.getIconResource(iconName)
                if (icon != null) {
                    binding.iconView.setImageResource(icon)
                }
            }

            // SubtitleView
            binding.subtitle.setVisibility(if (action.getSubtitle().isNullOrEmpty()) View.GONE else View.VISIBLE)

            // set onClick to item
            binding.getRoot().setOnClickListener { view -> onItemClicked(action, view) }
            // Applies the pending item binding now instead of on the next frame, so the row shows
            // this action's data at once.
            binding.executePendingBindings()
        }

        private fun onItemClicked(action: Action, view: View?) {
            // The clicked view is ignored; only the action reaches the callback.
            clickListener(action)
        }
    }
}
