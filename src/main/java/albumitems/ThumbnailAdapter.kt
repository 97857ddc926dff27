/*
 * Turns a list of AlbumThumbnail into square image cells. On each bind, the cover's Content is
 * looked up by id in the given Realm on the binding thread. The Realm must therefore stay open on
 * that thread for as long as the adapter is attached.
 */
package albumitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.items.ContentItem
import app.databinding.SquareImageBindingBase
import com.elmera.commons.database.model.Content
import io.realm.Realm

/**
 * The small grid of album covers inside a folder row. Each cover's content is read from the given
 * Realm; an empty slot shows the placeholder. The flag is passed to each cell as its selected state.
 */
class ThumbnailAdapter(
    private val realm: Realm,
    private val items: List<AlbumThumbnail>,
    private val highlighted: Boolean
) : RecyclerView.Adapter<ThumbnailAdapter.Holder>() {

    class Holder(val binding: SquareImageBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SquareImageBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A null cover id and a missing row both leave content null, and the cell then gets a null
         * item.
         */
        val content = items[position].coverContentId?.let {
            realm.where(Content::class.java).equalTo("id", it).findFirst()
        }
        holder.binding.setItem(content?.let { ContentItem(it) })
        /**
         * Every cell gets the same flag, because it marks the whole folder row rather than single
         * covers.
         */
        holder.binding.setSelected(highlighted)
        /**
         * Binding runs at once rather than on the next frame, so a recycled cell does not show its
         * old cover.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
