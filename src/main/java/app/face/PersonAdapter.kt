/*
 * Shows a list of Person rows in a RecyclerView through a data-bound item layout. Submitted lists
 * are diffed by the companion's callback: rows match by id, and a matched row is redrawn only when
 * the two Person objects are not equal. Each holder binds its person and the adapter's one action
 * handler, then flushes the bindings at once.
 */
package app.face

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchPersonItemBinding
import actions.ActionHandler
import com.elmera.commons.database.model.Person

class PersonAdapter(
    private val handler: ActionHandler<Person>
) :
    ListAdapter<Person, PersonAdapter.PersonViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = SearchPersonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter, and every row gets the
        // same handler instance.
        holder.bind(getItem(position),handler)
    }


    inner class PersonViewHolder internal constructor(private val binding: SearchPersonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal fun bind(item: Person, handler: ActionHandler<Person>) {
            binding.setPerson(item)
            binding.setModel(handler)
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous person.
            binding.executePendingBindings()
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Person> =
            object : DiffUtil.ItemCallback<Person>() {
                override fun areItemsTheSame(
                    oldItem: Person,
                    newItem: Person
                ): Boolean {
                    // Rows with the same id are one row to DiffUtil, so an edited person is
                    // redrawn in place instead of being removed and inserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Person,
                    newItem: Person
                ): Boolean {
                    // NOTE: if you use equals, your object must properly override Object#equals()
                    // Incorrectly returning false here will result in too many animations.
                    return oldItem == newItem
                }
            }
    }
}
