package chat.model

/** A content:// or file:// address of a local copy of an attachment. */
data class ContentUri(val stringValue: String)
