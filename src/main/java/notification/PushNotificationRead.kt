/*
 * Pairs a notification id with its read time, which may be null.
 */
package notification

import java.time.LocalDateTime

data class PushNotificationRead(
    val id: Int,
    val readAt: LocalDateTime?,
)
