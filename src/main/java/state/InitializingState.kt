package state

/** The session is starting; [reason] tells why. */
class InitializingState(val reason: String) : ConnectionState()
