/*
 * One push notification record; every field but id is nullable, including both timestamps.
 */
package notification

import java.time.LocalDateTime

data class PushNotification(
    val id: Int,
    val title: String?,
    val body: String?,
    val createdAt: LocalDateTime?,
    val readAt: LocalDateTime?,
    val redirectLink: String?,
    val countryMask: String?,
    val userId: Int?,
)
