/*
 * Shows Person rows in a RecyclerView, where each row's data binding receives the person and one
 * shared ActionHandler. Submitted lists are diffed by the companion callback, so rows keep
 * identity by id and are rebound only when the person is no longer equal.
 */
package app.ui.persons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import actions.ActionHandler
import app.databinding.ItemPersonBinding as PersonItemBinding
import com.elmera.commons.database.model.Person

class PersonAdapter(
  private val handler: ActionHandler<Person>
): ListAdapter<Person, PersonAdapter.PersonViewHolder>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding  = PersonItemBinding.inflate(inflater, parent, false)
    return PersonViewHolder(binding)
  }

  override fun onBindViewHolder(viewHolder: PersonViewHolder, position: Int) {
    viewHolder.bind(getItem(position), handler)
  }

  class PersonViewHolder(
    private val binding: PersonItemBinding
  ): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Person, handler: ActionHandler<Person>) {
      with (binding) {
        setPerson(item)
        setViewModel(handler)
        // Applies the bindings now rather than on the next frame, so a recycled row doesn't
        // briefly show its previous person.
        executePendingBindings()
      }
    }
  }

  companion object {
    private val diffCallback = object: DiffUtil.ItemCallback<Person>() {

      override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean {
        // Entries with matching ids count as one row even if other fields changed, so an edit
        // becomes a change update instead of a remove and insert.
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean {
        // Relies on Person's equals; when it is false for the same id, that row is rebound.
        return oldItem == newItem
      }
    }

  }
}
