package chat.model

import ai.priledex.obfs.model.MessageStatus

/** A message of the conversation as the SDK keeps it; each kind of message content is a subclass. */
sealed class ChatMessage {
    abstract val messageId: String
    /** Local id of a message the user is still sending; null once the server has it. */
    abstract val draftId: String?
    abstract val author: User
    abstract val timestampMillis: Long
    abstract val messageStatus: MessageStatus
    abstract val showDetails: Boolean
}
