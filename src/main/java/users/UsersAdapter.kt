/*
 * Lists AlbumUser rows with check boxes and keeps the choice on the rows themselves. A row tap
 * flips the user's isSelected when the presenter fragment allows it and rebinds that row;
 * getSelectedUserIds reads the choice back.
 */
package users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserDialogBinding
import com.elmera.app.ui.main.photos.users.UserMediaListFragment
import model.AlbumUser

/**
 * The users whose contents the timeline can show, each with a check box; a tap toggles a user,
 * except the ones the presenter keeps fixed (the signed-in user).
 */
class UsersAdapter(private val presenter: UserMediaListFragment) : RecyclerView.Adapter<UsersAdapter.Holder>() {

    /**
     * setUsers copies the caller's references into this list, so later changes to that list don't
     * reach the adapter, but a toggle changes the caller's AlbumUser objects.
     */
    private val users = ArrayList<AlbumUser>()

    fun setUsers(items: List<AlbumUser>) {
        users.clear()
        users.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Ids come in list order; with none ticked the list is empty.
     */
    fun getSelectedUserIds(): List<Int> = users.filter { it.isSelected }.map { it.userId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(UserDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        holder.binding.setPresenter(user)
        // A fixed user shows a disabled box, and the box itself takes no clicks, so every tap
        // reaches the row's listener below.
        holder.binding.checkBox.isEnabled = presenter.isSelectable(user)
        holder.binding.checkBox.isClickable = false
        holder.binding.root.setOnClickListener {
            if (presenter.isSelectable(user)) {
                user.isSelected = !user.isSelected
                // Asks for the holder's position at tap time, since the row may have moved since
                // it was bound.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = users.size

    class Holder(val binding: UserDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
