package database

import androidx.room.util.a_2
import com.renneno.ecommerce.data.db.AppDatabase_Impl
import schema.SchemaDelegate
import sqlite.SupportSqliteDatabase
import app.ui5.SqlExecutor
import sqlutil.TableInfoReader
import tableinfo.TableColumn
import tableinfo.TableInfo
import app.room.invalidation.SourceTag

/**
 * Version 3 with two schema hashes; the first must match the identity hash written into
 * room_master_table, or the stored identity no longer matches this schema.
 */
class PushNotificationSchemaCallback(
    val database: AppDatabase_Impl,
) : SchemaDelegate(
    3,
    "b6304b0662e288b67b9360560282aef0",
    "be842b9fe59e45c01fdf87c8f37c5cfb",
) {
    override fun createAllTables(connection: SupportSqliteDatabase) {
        // Column list and types must stay identical to the expected columns in onValidateSchema,
        // or validation fails on every open.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `push_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `created_at` INTEGER, `read_at` INTEGER, `redirect_link` TEXT, `country_mask` TEXT, `user_id` INTEGER)")
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row when tables are
        // recreated.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6304b0662e288b67b9360560282aef0')")
    }

    /**
     * Drops only the entity table; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SupportSqliteDatabase) {
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `push_notifications`")
    }

    override fun onCreate(connection: SupportSqliteDatabase) {
    }

    override fun onOpen(connection: SupportSqliteDatabase) {
        // Runs on every open so table change tracking is set up before any query is observed.
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SupportSqliteDatabase) {
    }

    override fun onPostMigrate(connection: SupportSqliteDatabase) {
        a_2.a(connection)
    }

    /**
     * Compares the expected table shape with what is on disk; any difference in columns, keys or
     * indices fails validation and the message lists both.
     */
    override fun onValidateSchema(connection: SupportSqliteDatabase): SourceTag {
        // Column arguments: primary key position, created-from marker, name, type, default value, not-null flag
        val _columnsPushNotifications: MutableMap<String, TableColumn> = mutableMapOf("id" to TableColumn(1, 1, "id", "INTEGER", null, true), "title" to TableColumn(0, 1, "title", "TEXT", null, false), "body" to TableColumn(0, 1, "body", "TEXT", null, false), "created_at" to TableColumn(0, 1, "created_at", "INTEGER", null, false), "read_at" to TableColumn(0, 1, "read_at", "INTEGER", null, false), "redirect_link" to TableColumn(0, 1, "redirect_link", "TEXT", null, false), "country_mask" to TableColumn(0, 1, "country_mask", "TEXT", null, false), "user_id" to TableColumn(0, 1, "user_id", "INTEGER", null, false))
        val _foreignKeysPushNotifications: MutableSet<Any?> = mutableSetOf()
        val _indicesPushNotifications: MutableSet<Any?> = mutableSetOf()
        val _infoPushNotifications: TableInfo = TableInfo("push_notifications", _columnsPushNotifications, _foreignKeysPushNotifications, _indicesPushNotifications)
        val _existingPushNotifications: TableInfo = TableInfoReader.read(connection, "push_notifications")
        // Equality is structural, so an added, renamed or retyped column makes this branch return
        // the failure tag.
        if (!_infoPushNotifications.equals(_existingPushNotifications)) {
            return SourceTag(false,
                    "push_notifications(com.renneno.ecommerce.data.db.entities.PushNotification).\n"
                            + " Expected:\n" + _infoPushNotifications + "\n" + " Found:\n" +
                            _existingPushNotifications, 0)
        }
        return SourceTag(true, null, 0)
    }
}
