package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import notification.PushNotification
import notification.PushNotificationDelete
import notification.PushNotificationRead

/**
 * The push notifications kept on the device for the inbox (table push_notifications).
 */
@Dao
interface PushNotificationDao {
    /**
     * The rows stored for this app language and this user (a guest's rows have no user), newest first.
     */
    @Query("SELECT * FROM push_notifications WHERE country_mask IS :language AND user_id IS :currentUserId ORDER BY created_at DESC")
    suspend fun getNotifications(language: String?, currentUserId: Int?): List<PushNotification>

    @Insert
    suspend fun insert(notification: PushNotification): Long

    @Update(entity = PushNotification::class)
    suspend fun markAsRead(vararg notifications: PushNotificationRead)

    @Delete(entity = PushNotification::class)
    suspend fun delete(vararg notifications: PushNotificationDelete)
}
