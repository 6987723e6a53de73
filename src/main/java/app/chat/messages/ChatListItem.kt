package app.chat.messages

/** A row of the conversation list: a message or a section header; [key] tells rows apart. */
sealed class ChatListItem {
    abstract val key: String
}
