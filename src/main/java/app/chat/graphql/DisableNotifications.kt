package app.chat.graphql

/** The answer of the disableNotifications mutation: the errors the server names, none when it worked. */
data class DisableNotifications(val errors: List<Any?>?)
