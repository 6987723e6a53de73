/*
 * Combines two notification sources into one inbox: push notifications saved locally through the
 * DAO and user notifications held by the server behind the API service. Local entries are tagged
 * with isPushNotification and a negated id, and each read or delete method branches on that flag,
 * negating the id back for the DAO or sending the id unchanged to the API with a timestamp.
 * Incoming push payloads enter the local store through handlePushNotification, keyed by the
 * current app language and user id, which getStoredNotifications reads back.
 */
package com.renneno.ecommerce.data.repositories

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.network.api.RenneNoApi as ApiService
import com.renneno.ecommerce.data.api.models.UserNotification
import com.renneno.ecommerce.data.api.models.UserNotificationData
import com.renneno.ecommerce.util.JallaVoHelper
import dao.PushNotificationDao
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import app.cart5.AppPreferences
import notification.PushNotification
import notification.PushNotificationDelete
import notification.PushNotificationRead
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class NotificationsRepository(
    private val context: Context,
    private val goodylabsService: ApiService,
    val pushNotificationDao: PushNotificationDao,
    private val jallaVoHelper: JallaVoHelper,
    private val preferencesRepository: AppPreferences,
) {
    /**
     * The returned list puts every local entry before the server entries, which keep the order the
     * API gave them.
     */
    suspend fun getNotifications(): List<UserNotification> {
        val storedNotifications = getStoredNotifications()
        val firebaseNotifications = goodylabsService.getUserNotifications(null).await().getValue("user_notifications")

        // Locally stored push notifications get negative ids so they don't clash with server ids
        return storedNotifications.map {
            UserNotification(
                id = -it.id,
                createdAt = it.createdAt,
                readAt = it.readAt,
                data = UserNotificationData(
                    id = -it.id,
                    title = it.title,
                    content = it.body,
                    null,
                    null,
                    null,
                    queryLink = it.redirectLink,
                ),
                isPushNotification = true,
            )
        } + firebaseNotifications
    }

    /**
     * Unread total is the server count plus local rows whose readAt is still null, e.g. 3 from the
     * server and 2 local gives 5.
     */
    suspend fun getNotificationsCount(): Int {
        return goodylabsService.getNotificationCount(true)
            .map { it.getValue("user_notifications").getValue("count") }.await() + getStoredNotifications().count { it.readAt == null }
    }

    /**
     * Rows are looked up by the same language and user id that handlePushNotification writes as
     * countryMask and userId.
     */
    suspend fun getStoredNotifications() = pushNotificationDao.getNotifications(
        language = preferencesRepository.getAppLanguage(),
        currentUserId = preferencesRepository.getUserId(),
    )

    suspend fun markNotificationAsRead(notification: UserNotification) {
        val isPushNotification = notification.isPushNotification
        val notificationId = notification.id

        if (isPushNotification) {
            // Negation turns the merged-list id back into the local row key.
            pushNotificationDao.markAsRead(PushNotificationRead(-notificationId, LocalDateTime.now()))
        } else {
            goodylabsService.updateUserNotification(notificationId, mapOf("read_at" to LocalDateTime.now())).await()
        }
    }

    /**
     * Local rows are marked before the API call, so if that call fails the local changes stay. The
     * bulk request is sent even when the list holds no server notifications.
     */
    suspend fun markMultipleNotificationsAsRead(notifications: ArrayList<UserNotification>) {
        val pushNotifications = notifications.filter { it.isPushNotification }
            .map { PushNotificationRead(-it.id, LocalDateTime.now()) }.toTypedArray()
        val userNotifications = notifications.filter { !it.isPushNotification }.map { it.id }

        pushNotificationDao.markAsRead(*pushNotifications)

        goodylabsService.bulkUpdateUserNotifications(
            mapOf(
                "read_at" to LocalDateTime.now(),
                "user_notification_ids" to userNotifications,
            ),
        ).await()
    }

    suspend fun deleteNotification(notification: UserNotification) {
        val isPushNotification = notification.isPushNotification
        val notificationId = notification.id

        if (isPushNotification) {
            pushNotificationDao.delete(PushNotificationDelete(-notificationId))
        } else {
            // Server deletion is a deleted_at update through the same endpoint used for marking as
            // read, not a separate delete call.
            goodylabsService.updateUserNotification(notificationId, mapOf("deleted_at" to LocalDateTime.now())).await()
        }
    }

    suspend fun deleteMultipleNotifications(notifications: List<UserNotification>) {
        val pushNotifications = notifications.filter { it.isPushNotification }
            .map { PushNotificationDelete(-it.id) }.toTypedArray()
        val userNotifications = notifications.filter { !it.isPushNotification }.map { it.id }

        val body = buildMap {
            put("deleted_at", LocalDateTime.now())
            put("user_notification_ids", userNotifications)
        }

        // As in markMultipleNotificationsAsRead, local deletes happen first and the API request
        // runs even with an empty id list.
        pushNotificationDao.delete(*pushNotifications)

        goodylabsService.bulkUpdateUserNotifications(body).await()
    }

    suspend fun handlePushNotification(notification: Map<String, String>) {
        // Payloads without a "project" key, or ones parseNotification turns into null, are dropped
        // without being stored.
        if (notification.containsKey("project")) {
            jallaVoHelper.parseNotification(notification)?.let { notification ->
                // Links carrying inbox=false are not kept in the local inbox
                val shouldBeSaved = notification.link?.replace("app", "http")?.toHttpUrlOrNull()?.queryParameter("inbox") != "false"

                if (shouldBeSaved) {
                    val insertedPushNotification = PushNotification(
                        id = 0,
                        title = notification.title,
                        body = notification.body,
                        createdAt = LocalDateTime.now(),
                        readAt = null,
                        redirectLink = notification.link,
                        countryMask = preferencesRepository.getAppLanguage(),
                        userId = preferencesRepository.getUserId(),
                    )
                    pushNotificationDao.insert(insertedPushNotification)
                }
            }
        }
    }

    /**
     * Reports the system-level notification setting for the app, not anything about stored
     * notifications.
     */
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
