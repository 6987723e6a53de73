package cache

import chat.model.ChatMessage
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The conversation's messages, oldest first, as the chat keeps them in memory. Every change goes through
 * [setMessages] and is published on [messagesFlow].
 */
class MessageCache(dispatchers: DispatchersProvider) {
    private val state = MutableStateFlow<List<ChatMessage>>(emptyList())

    /** The newest list; each collector gets it first, then every change. */
    val messagesFlow: StateFlow<List<ChatMessage>> get() = state

    /** The current messages. */
    val messages: List<ChatMessage> get() = state.value

    fun messages(): List<ChatMessage> = state.value

    /** Replaces the messages; [notify] is how the change was asked for and is not kept. */
    fun setMessages(notify: Boolean?, messages: List<ChatMessage>) {
        state.value = messages.toList()
    }

    fun update(notify: Boolean?, messages: List<ChatMessage>) = setMessages(notify, messages)
}
