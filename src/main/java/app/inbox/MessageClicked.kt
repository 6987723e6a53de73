/*
 * Inbox event that carries the single message model that was tapped.
 */
package app.inbox

data class MessageClicked(val message: MessageUiModel) : InboxEvent
