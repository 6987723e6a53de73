package state

/** The chat is closed: the session does not reconnect. */
object ClosedChatState : ConnectionState()
