package app.chat.messages

/** A row of the conversation list: a message or a section header; [key] tells rows apart. */
abstract class ChatListItem {
    abstract val key: String
}
