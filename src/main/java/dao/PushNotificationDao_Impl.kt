/*
 * Runs the push notification DAO's queries on a Room database through prepared SQLite statements.
 * Each write goes through an adapter that owns its SQL and binds an entity's fields in column
 * order. Reads step through the result and rebuild PushNotification objects. Times cross the
 * boundary as UTC epoch milliseconds: the private extensions at the end convert LocalDateTime both
 * ways, and the bind and get helpers map Kotlin nulls to SQL NULL and back.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import notification.PushNotification
import notification.PushNotificationDelete
import notification.PushNotificationRead

public class PushNotificationDao_Impl(
    __db: RoomDatabase,
) : PushNotificationDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfPushNotification: EntityInsertAdapter<PushNotification> =
        object : EntityInsertAdapter<PushNotification>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `push_notifications` (`id`,`title`,`body`,`created_at`,`read_at`,`redirect_link`,`country_mask`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PushNotification) {
                // Indexes follow the column list above: 1 is id and 8 is user_id.
                statement.bindLong(1, entity.id.toLong())
                statement.bindTextOrNull(2, entity.title)
                statement.bindTextOrNull(3, entity.body)
                // Stored as UTC milliseconds; for example, 1970-01-01T00:00:01 binds as 1000. A
                // null time binds SQL NULL.
                statement.bindLongOrNull(4, entity.createdAt?.toEpochMilli())
                statement.bindLongOrNull(5, entity.readAt?.toEpochMilli())
                statement.bindTextOrNull(6, entity.redirectLink)
                statement.bindTextOrNull(7, entity.countryMask)
                statement.bindLongOrNull(8, entity.userId?.toLong())
            }
        }

    private val __updateAdapterOfPushNotificationReadAsPushNotification: EntityDeleteOrUpdateAdapter<PushNotificationRead> =
        object : EntityDeleteOrUpdateAdapter<PushNotificationRead>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `push_notifications` SET `id` = ?,`read_at` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PushNotificationRead) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLongOrNull(2, entity.readAt?.toEpochMilli())
                statement.bindLong(3, entity.id.toLong())
            }
        }

    private val __deleteAdapterOfPushNotificationDeleteAsPushNotification: EntityDeleteOrUpdateAdapter<PushNotificationDelete> =
        object : EntityDeleteOrUpdateAdapter<PushNotificationDelete>() {
            protected override fun createQuery(): String = "DELETE FROM `push_notifications` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PushNotificationDelete) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    public override suspend fun getNotifications(language: String?, currentUserId: Int?): List<PushNotification> {
        val _sql: String =
            "SELECT * FROM push_notifications WHERE country_mask IS ? AND user_id IS ? ORDER BY created_at DESC"
        // The read runs with the read-only flag set and outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindTextOrNull(1, language)
                _stmt.bindLongOrNull(2, currentUserId?.toLong())
                // Positions are looked up by name once, before stepping. A missing column throws
                // instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "read_at")
                val _columnIndexOfRedirectLink: Int = getColumnIndexOrThrow(_stmt, "redirect_link")
                val _columnIndexOfCountryMask: Int = getColumnIndexOrThrow(_stmt, "country_mask")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _result: MutableList<PushNotification> = mutableListOf()
                // Each step moves to the next row. An empty result leaves the list empty rather
                // than null.
                while (_stmt.step()) {
                    _result.add(
                        PushNotification(
                            id = _stmt.getLong(_columnIndexOfId).toInt(),
                            title = _stmt.getTextOrNull(_columnIndexOfTitle),
                            body = _stmt.getTextOrNull(_columnIndexOfBody),
                            createdAt = _stmt.getLocalDateTimeOrNull(_columnIndexOfCreatedAt),
                            readAt = _stmt.getLocalDateTimeOrNull(_columnIndexOfReadAt),
                            redirectLink = _stmt.getTextOrNull(_columnIndexOfRedirectLink),
                            countryMask = _stmt.getTextOrNull(_columnIndexOfCountryMask),
                            userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getLong(_columnIndexOfUserId).toInt(),
                        ),
                    )
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released even when binding or a
                // getter throws.
                _stmt.close()
            }
        }
    }

    /**
     * insertAndReturnId yields the rowid of the new row, which is also its id after nullif
     * replaced a 0.
     */
    public override suspend fun insert(notification: PushNotification): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPushNotification.insertAndReturnId(_connection, notification)
    }

    /**
     * handleMultiple runs the update once per entity given. An empty vararg changes nothing.
     */
    public override suspend fun markAsRead(vararg notifications: PushNotificationRead): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfPushNotificationReadAsPushNotification.handleMultiple(_connection, notifications)
        }

    public override suspend fun delete(vararg notifications: PushNotificationDelete): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfPushNotificationDeleteAsPushNotification.handleMultiple(_connection, notifications)
        }

    // The INTEGER columns hold the time as milliseconds since the epoch, in UTC.
    private fun LocalDateTime.toEpochMilli(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()

    /**
     * A null value goes to bindNull, since bindText takes only a non-null String.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) = if (value == null) bindNull(index) else bindText(index, value)

    private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) = if (value == null) bindNull(index) else bindLong(index, value)

    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    /**
     * The inverse of toEpochMilli: reads the stored milliseconds back as UTC, so 0 becomes
     * 1970-01-01T00:00.
     */
    private fun SQLiteStatement.getLocalDateTimeOrNull(index: Int): LocalDateTime? =
        if (isNull(index)) null else LocalDateTime.ofInstant(Instant.ofEpochMilli(getLong(index)), ZoneOffset.UTC)
}
