package app.chat.graphql

/** The answer of the active mutation: the errors the server names, none when it worked. */
data class ErrorList(val errors: List<Any?>?)
