package app.chat.messages

/** The app's own user as author of a message row. */
object SelfAuthor : Author()
