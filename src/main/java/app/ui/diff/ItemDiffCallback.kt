package app.ui.diff

import app.chat.messages.ChatListItem as ChatItem2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase

object ItemDiffCallback : DiffCallbackBase<ChatItem2>() {
    override fun areContentsTheSame(oldItem: ChatItem2, newItem: ChatItem2): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatItem2, newItem: ChatItem2): Boolean {
        // Items match by key, so a message keeps its row while its contents change.
        return oldItem.key == newItem.key
    }
}
