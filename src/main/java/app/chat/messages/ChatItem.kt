package app.chat.messages

/** A message row of the conversation list. */
sealed class ChatItem : ChatListItem() {
    abstract val messageId: String
    abstract val timestampMillis: Long
    abstract val author: Author
}
