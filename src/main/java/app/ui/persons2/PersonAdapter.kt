/*
 * Renders suggested persons as RecyclerView rows, diffing list updates by person id. It also
 * passes each row the action handler and the current selection-mode flag. A Realm instance is held
 * from attach to detach. Each row whose person is not yet downloaded listens to the matching Realm
 * object and refreshes once isDownloaded changes.
 */
package app.ui.persons2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSuggestedPersonBinding
import com.elmera.commons.database.model.Person
import actions.ActionHandler
import io.realm.ObjectChangeSet
import io.realm.Realm

class PersonAdapter(private val handler: ActionHandler<Person>)
    : ListAdapter<Person, PersonAdapter.PersonViewHolder>(diffCallback) {

    companion object {
        /**
         * Equal ids mean the same row. Rows rebind on update only when Person equality reports a
         * difference.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Person>() {
            override fun areItemsTheSame(oldItem: Person, newItem: Person) =
                oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Person, newItem: Person) =
                oldItem == newItem
        }
    }

    /**
     * Open only between attach and detach; while it is null, bind registers no listener.
     */
    private var realm: Realm? = null
    private var selectionMode = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        realm = Realm.getDefaultInstance()
    }

    /**
     * Drops the listeners added in bind before closing, then nulls the field so later binds skip
     * listening.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        realm?.removeAllChangeListeners()
        realm?.close()
        realm = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = ItemSuggestedPersonBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(doA: Boolean) {
        selectionMode = doA
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectionMode, handler)
    }

    inner class PersonViewHolder(private val binding: ItemSuggestedPersonBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reacts only to an isDownloaded change. It marks the list item downloaded and looks up
         * the item's current position by id, because positions may have shifted; indexOfFirst
         * gives -1, equal to NO_POSITION, when the item is gone. It then refreshes that row and
         * removes the object's listeners, so it fires once.
         */
        private fun handleRealmChange(
            item: Person,
            adapter: PersonAdapter,
            holder: PersonViewHolder,
            person: Person,
            updated: Person,
            changeSet: ObjectChangeSet?
        ) {
            if (changeSet?.isFieldChanged("isDownloaded") == true) {
                item.isDownloaded = true
                val index = adapter.currentList.indexOfFirst { it.id == item.id }
                if (index != RecyclerView.NO_POSITION) adapter.notifyItemChanged(index)
                person.removeAllChangeListeners() // remove listener
            }
        }

        fun bind(
            item: Person,
            selected: Boolean,
            handler: ActionHandler<Person>
        ) {
            binding.setPerson(item)
            binding.setPresenter(handler)
            binding.setChecked(selected)
            binding.executePendingBindings()
            // Downloaded items need no listener; the Realm lookup is by id, since the bound item
            // is a separate object.
            if (!item.isDownloaded) {
                val person: Person? = realm?.where(Person::class.java)
                    ?.equalTo("id", item.id)?.findFirst()
                person?.addChangeListener<Person> { updated, changeSet ->
                    handleRealmChange(item, this@PersonAdapter, this@PersonViewHolder, person, updated, changeSet)
                }
            }
        }
    }
}
