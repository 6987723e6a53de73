package ai.priledex.ui.chat

/** The kind of a notification bar status: an error stays until replaced, a success one clears after a while. */
enum class NotificationType { ERROR, SUCCESS }
