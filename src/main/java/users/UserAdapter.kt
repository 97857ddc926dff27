/*
 * Shows FormModel rows as data-bound cards. setItems swaps in a whole new list and redraws every
 * row; onBindViewHolder hands the row to its binding and wires the card's tap to the optional
 * listener.
 */
package users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import actions.ActionHandler
import app.databinding.CardItemBinding
import com.elmera.android.R

/**
 * The device's users as cards (item_settings_user); a tap goes to the listener, when there is one.
 */
class UserAdapter(private val listener: ActionHandler<FormModel>?) :
    RecyclerView.Adapter<UserAdapter.ViewHolder>() {

    private var items: List<FormModel> = emptyList()

    /**
     * Keeps the caller's list object rather than a copy, and with no diff every visible card is
     * bound again.
     */
    fun setItems(items: List<FormModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CardItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_settings_user, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Applies the item at once instead of on the next frame, so a recycled card never shows
        // the previous row.
        holder.binding.executePendingBindings()
        // The lambda holds the item bound at this position; with a null listener a tap does
        // nothing.
        holder.binding.root.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
