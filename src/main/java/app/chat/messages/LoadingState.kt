package app.chat.messages

/** The row that shows while older messages load. */
object LoadingState : ChatListItem() {
    override val key: String = "loading"
}
