package chat.model

/** The app's own user, the author of the messages sent from this device. */
internal object SystemAuthor : User()
