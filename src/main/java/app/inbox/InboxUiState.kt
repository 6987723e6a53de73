/*
 * Screen state: a loading flag plus the message list, which may be null.
 */
package app.inbox

data class InboxUiState(
    val isLoading: Boolean,
    val messages: List<MessageUiModel>?,
)
