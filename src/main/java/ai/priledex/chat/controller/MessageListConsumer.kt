/*
 * Hands the list to the chat adapter's submitList through an unchecked cast, so an element of
 * another type fails only when it is read.
 */
package ai.priledex.chat.controller

import app.chat.messages.ChatListItem
import app.chat2.ChatFragment

class MessageListConsumer(private val fragment: ChatFragment) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        fragment.getChatAdapter().submitList(p1 as List<ChatListItem>)
    }
}
