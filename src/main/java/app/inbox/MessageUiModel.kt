/*
 * Display data for one inbox message, including its id and new flag.
 */
package app.inbox

data class MessageUiModel(
    val id: Int,
    val title: String,
    val body: String,
    val isNew: Boolean,
)
