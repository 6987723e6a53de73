package notification

/**
 * The id of a stored push notification to delete.
 */
data class PushNotificationDelete(
    val id: Int,
)
