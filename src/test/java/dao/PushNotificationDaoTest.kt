/*
 * Runs AppDatabase's PushNotificationDao on a file-backed SQLite database. Three rows are inserted
 * that differ by language and user id, read back through both filters, and one is marked read and
 * then deleted. The database is then closed and reopened on the same file to show that the
 * untouched row persisted.
 */
package dao

import androidx.room.Room
import com.renneno.ecommerce.data.db.AppDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import notification.PushNotification
import notification.PushNotificationDelete
import notification.PushNotificationRead
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Room database (its generated open delegate and DAO) on a real SQLite file. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationDaoTest {
    @Test
    fun storedNotificationsAreReadPerLanguageAndUserMarkedReadAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The same file name is reused by the reopen below.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "test.db").build()
        val dao = db.pushNotificationDao()
        val at = LocalDateTime.of(2026, 1, 2, 3, 4, 5)
        // insert returns the row id as a Long; it is narrowed to Int so the expected entity can be
        // built with it.
        val id = dao.insert(PushNotification(0, "Sale", "All -20%", at, null, "app://sale", "pl", 7)).toInt()
        // The "en" row for user 7 is skipped by the ("pl", 7) query and is the one found after
        // reopening.
        dao.insert(PushNotification(0, "Wyprzedaż", null, at.plusDays(1), null, null, "en", 7))
        // A null user id; the ("pl", null) query returns only this row, so null matches guest rows
        // rather than every row.
        dao.insert(PushNotification(0, "Guest", null, at, null, null, "pl", null))

        // Data-class equality compares every field, including the LocalDateTime read back from the
        // database.
        assertEquals(listOf(PushNotification(id, "Sale", "All -20%", at, null, "app://sale", "pl", 7)), dao.getNotifications("pl", 7))
        assertEquals(listOf("Guest"), dao.getNotifications("pl", null).map { it.title })

        dao.markAsRead(PushNotificationRead(id, at.plusHours(1)))
        assertEquals(at.plusHours(1), dao.getNotifications("pl", 7).single().readAt)
        dao.delete(PushNotificationDelete(id))
        // After the delete, the ("pl", 7) query returns nothing.
        assertEquals(emptyList<PushNotification>(), dao.getNotifications("pl", 7))
        db.close()

        // Reopening checks the stored schema against the expected one.
        val reopened = Room.databaseBuilder(context, AppDatabase::class.java, "test.db").build()
        assertEquals(1, reopened.pushNotificationDao().getNotifications("en", 7).size)
        reopened.close()
    }
}
