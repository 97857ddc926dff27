/*
 * Shows a list of strings as troubleshooting-hint rows built with data binding; setMessages swaps
 * the whole list and redraws every row.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TroubleshootingHintBinding
import java.util.ArrayList

class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    private var messages: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessagesAdapter.MessageViewHolder {
        return MessageViewHolder(
            TroubleshootingHintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setMessages(messages: ArrayList<String>) {
        // Keeps the caller's list itself, not a copy, so later edits to it only appear after
        // another notify call.
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {
        holder.bindMessage(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    inner class MessageViewHolder(private val binding: TroubleshootingHintBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMessage(message: String) {
            binding.setText(message)
            // Applies the text at once so a recycled row shows the new message before it is next
            // drawn.
            binding.executePendingBindings()
        }
    }
}
