/*
 * Inbox event that carries the single message model chosen for sharing.
 */
package app.inbox

data class ShareMessageClicked(val message: MessageUiModel) : InboxEvent
