/*
 * For a scroll position, finds the last ChatItem at or before it and emits that item's timestamp
 * without suspending.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem

class ScrollPositionLambda(private val owner: ChatFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // For entries [ChatItem, non-ChatItem, ChatItem] and position 1, index 0 is picked: index
        // 2 is past the position and index 1 is not a ChatItem.
        val lastVisibleChatItem = owner.getChatAdapter().currentList
            .withIndex()
            .lastOrNull { (index, item) ->
                index <= position && item is ChatItem
            }?.value as? ChatItem
        lastVisibleChatItem?.let {
            owner.viewModelDelegate.value.chatProcessor.updateEvents.tryEmit(it.timestampMillis)
        }
    }
}
