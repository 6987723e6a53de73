package ai.priledex

import chat.config.UserMetadata

/** The SDK's notification and metadata calls: each runs its step, and a failure is logged by its error step. */
class NotificationsStateService {
    suspend fun enableNotifications(fcmToken: String) =
        try { runEnableNotifications(fcmToken) } catch (e: Exception) { enableNotificationsError(e) }

    suspend fun disableNotifications() =
        try { runDisableNotifications() } catch (e: Exception) { disableNotificationsError(e) }

    suspend fun setMetadata(metadata: UserMetadata) =
        try { runSetMetadata(metadata) } catch (e: Exception) { setMetadataError(e) }
}
