/*
 * Inbox event that carries the single message model to be deleted.
 */
package app.inbox

data class DeleteMessageClicked(val message: MessageUiModel) : InboxEvent
