package app.chat.graphql

/** The answer of the inactive mutation: the errors the server names, none when it worked. */
data class ImageMessage(val errors: List<Any?>?)
