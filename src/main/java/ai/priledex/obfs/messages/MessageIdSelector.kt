package ai.priledex.obfs.messages

import chat.model.ChatMessage

/**
 * A function object that maps a message to its messageId, used by AddMessagesToTheBack to build
 * its id set.
 */
internal object MessageIdSelector : (ChatMessage) -> String {
    override fun invoke(message: ChatMessage) = message.messageId
}
