package common

/** A one-off event carrying an id (declared nowhere; written from the subscription settings, whose join sends an action id). */
data class SnackbarMessage(val id: Int)
