package chat

/** The notification bar shows nothing. */
object Idle
