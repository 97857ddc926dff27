/*
 * Shows a fixed list of persons as avatars and reacts to taps only for persons already saved in
 * Realm. A Realm instance lives from attach to detach, and the inner view holders reach it through
 * isStored when clicked. A tap opens a people search for the person's name, and a long press opens
 * the person's content screen.
 */
package app.ui.persons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PersonAvatarBindingBase
import app.search.processor.SearchQuery
import com.elmera.android.R
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity
import com.elmera.app.ui.main.browse.search.SearchActivity
import com.elmera.commons.database.model.Person
import io.realm.Realm

class PersonSearchAdapter(
  private val items: List<Person>
): RecyclerView.Adapter<PersonSearchAdapter.SearchViewHolder>() {

  /**
   * Usable only between attach and detach; a click handled before attach throws for the
   * uninitialized property, and one after detach queries a closed instance.
   */
  private lateinit var realm: Realm

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    realm = Realm.getDefaultInstance()
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    realm.close()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding  = PersonAvatarBindingBase.inflate(inflater, parent, false)
    return SearchViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: SearchViewHolder,
    position: Int
  ) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }

  private fun isStored(person: Person): Boolean {
    // Matches on the id field only, so any stored row with that id counts, whatever its other
    // fields hold.
    return realm.where(Person::class.java).equalTo("id", person.id).count() > 0
  }

  inner class SearchViewHolder(
    private val binding: PersonAvatarBindingBase
  ): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Person) {
      binding.setPerson(item)
      binding.executePendingBindings()
      // Listeners are set on every bind, replacing those of the item this recycled view showed
      // before.
      binding.avatarImage.setOnClickListener { this.onItemClick(item, it) }
      binding.avatarImage.setOnLongClickListener { this.onItemLongClick(item, it) }
    }

    private fun onItemClick(item: Person, view: View) {
      if (isStored(item)) {
        SearchActivity.launchWithQuery(
          view.context, SearchQuery(R.string.browse_search_people, item.name)
        )
      }
    }

    private fun onItemLongClick(item: Person, view: View): Boolean {
      if (isStored(item)) {
        PersonContentActivity.launch(view.context, item)
        return true
      }
      return false
    }
  }
}
