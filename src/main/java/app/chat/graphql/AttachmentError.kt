package app.chat.graphql

/** The answer of the enableAndroidViaFcmNotifications mutation: the errors the server names, none when it worked. */
data class AttachmentError(val errors: List<Any?>?)
