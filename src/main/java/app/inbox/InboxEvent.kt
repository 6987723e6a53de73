package app.inbox

/** The inbox screen's events: the handler's clicks, and the rows' actions that the screen sends. */
interface InboxEvent {
    /** A row's "mark as read" action. */
    class MarkAsReadClick(val message: MessageUiModel) : InboxEvent

    /** A row's delete action. */
    class DeleteMessageClick(val message: MessageUiModel) : InboxEvent

    /** A tap on a row: the message opens. */
    class OpenMessageSheet(val message: MessageUiModel) : InboxEvent
}
