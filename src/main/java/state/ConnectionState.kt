package state

/** The chat session's state. */
sealed class ConnectionState
