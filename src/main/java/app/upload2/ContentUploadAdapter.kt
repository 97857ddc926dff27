/*
 * Lists content uploads with a ListAdapter whose diff treats items with the same id as one row and
 * compares only status and progress. A change in those two fields rebinds the row through a small
 * Payload instead of a full bind. Tapping a row opens a popup menu whose cancel entry asks the
 * presenter to delete that upload. The menu is held by the view holder and dismissed when the
 * holder is recycled.
 */
package app.upload2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmera.android.R
import app.databinding.SyncStatusBindingBase
import app.upload.data.ContentUpload

class ContentUploadAdapter(
        private val presenter: AutoUploadPresenter
) : androidx.recyclerview.widget.ListAdapter<ContentUpload, ContentUploadAdapter.UploadViewHolder>(
        diffCallback
) {

    private companion object {
        /**
         * Carries the new status and progress for a partial rebind.
         */
        data class Payload(val status: Int, val progress: Int)

        private val diffCallback = object : DiffUtil.ItemCallback<ContentUpload>() {
            override fun areItemsTheSame(oldItem: ContentUpload,
                                         newItem: ContentUpload): Boolean =
                    oldItem.id == newItem.id

            /**
             * Other fields are ignored, so an item whose status and progress are unchanged is not
             * rebound even if other fields differ.
             */
            override fun areContentsTheSame(oldItem: ContentUpload,
                                            newItem: ContentUpload): Boolean =
                    oldItem.status == newItem.status
                            && oldItem.progress == newItem.progress

            /**
             * DiffUtil calls this only for same-id items whose contents differ, so the payload
             * always holds the new values.
             */
            override fun getChangePayload(
                    oldItem: ContentUpload,
                    newItem: ContentUpload): Any {
                return Payload(
                        newItem.status,
                        newItem.progress
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder {
        val binding = SyncStatusBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return UploadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the newest payload is applied; with no payload this falls back to a full bind
        // through the two-argument onBindViewHolder.
        payloads.lastOrNull()?.let {
            // The upload binding and click listener from the last full bind stay in place; only
            // status and progress are replaced.
            val binding = holder.binding
            // The cast relies on every payload coming from the diff callback's Payload.
            binding.setStatus((it as Payload).status)
            binding.setProgress(it.progress)
            binding.executePendingBindings()
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: UploadViewHolder) {
        super.onViewRecycled(holder)
        // Dismissing here keeps a menu from staying open for a holder that is about to show
        // another item.
        holder.popupMenu?.dismiss()
    }

    inner class UploadViewHolder internal constructor(
            val binding: SyncStatusBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds only the most recently created menu; opening another replaces this reference
         * without dismissing the earlier menu.
         */
        var popupMenu: PopupMenu? = null
            private set

        fun bind(item: ContentUpload) {
            binding.setUpload(item)
            binding.setStatus(item.status)
            binding.setProgress(item.progress)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                showPopupMenu(binding, item)
            }

        }

        private fun showPopupMenu(binding: SyncStatusBindingBase, item: ContentUpload) {
            popupMenu = PopupMenu(binding.root.context,
                    binding.statusIcon).apply {
                inflate(R.menu.content_upload_item)
                // Returning true marks every menu click as handled, but only the cancel entry
                // triggers a deletion.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.cancel) {
                        presenter.deleteContentItem(item)
                    }
                    true
                }
                show()
            }
        }
    }
}
