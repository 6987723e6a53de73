package app.ui.diff

import app.chat.messages.ChatItem2
import recycler.DiffCallbackBase

object ItemDiffCallback : DiffCallbackBase<ChatItem2>() {
    override fun areContentsTheSame(oldItem: ChatItem2, newItem: ChatItem2): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatItem2, newItem: ChatItem2): Boolean {
        // Items match by content(), so two messages with equal content count as the same row.
        return oldItem.content() == newItem.content()
    }
}
