package app.ui.diff

import app.chat.messages.ChatListItem
import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase

object ItemDiffCallback : DiffCallbackBase<ChatListItem>() {
    override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        // Items match by key, so a message keeps its row while its contents change.
        return oldItem.key == newItem.key
    }
}
