package app.announcement.actions

/** The typing-on payload of a message; [placeholder] tells whether it only holds the place. */
data class TypingOn(val placeholder: Boolean)
