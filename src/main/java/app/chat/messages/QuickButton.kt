package app.chat.messages

/** A quick answer button of a quick-buttons message. */
data class QuickButton(val id: String, val title: String)
