/*
 * Tells Room how to create, drop, open and validate a version-3 database holding one
 * push_notifications table. createAllTables builds that table and room_master_table, writing the
 * same identity hash that is passed first to the superclass, so a later open can tell whether the
 * schema changed. onOpen hooks the database's invalidation tracker to each opened connection, and
 * onPostMigrate removes FTS sync triggers once migration ends. onValidateSchema compares the table
 * as declared with the table read from the connection.
 */
package database

import androidx.room.util.dropFtsSyncTriggers
import com.renneno.ecommerce.data.db.AppDatabase_Impl
import androidx.room.RoomOpenDelegate as SchemaDelegate
import androidx.sqlite.SQLiteConnection as SupportSqliteDatabase
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo.Column as TableColumn
import androidx.room.util.TableInfo
import androidx.room.RoomOpenDelegate.ValidationResult as SourceTag

class PushNotificationSchemaCallback(
    val database: AppDatabase_Impl,
) : SchemaDelegate(
    3,
    "b6304b0662e288b67b9360560282aef0",
    "be842b9fe59e45c01fdf87c8f37c5cfb",
) {
    override fun createAllTables(connection: SupportSqliteDatabase) {
        // Every column except id allows NULL, and id autoincrements, so inserts may leave it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `created_at` INTEGER, `read_at` INTEGER, `redirect_link` TEXT, `country_mask` TEXT, `user_id` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Using a fixed row id means INSERT OR REPLACE overwrites the stored hash instead of
        // failing when the row already exists.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6304b0662e288b67b9360560282aef0')")
    }

    override fun dropAllTables(connection: SupportSqliteDatabase) {
        // Only push_notifications is dropped, and room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `push_notifications`")
    }

    override fun onCreate(connection: SupportSqliteDatabase) {
    }

    override fun onOpen(connection: SupportSqliteDatabase) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SupportSqliteDatabase) {
    }

    override fun onPostMigrate(connection: SupportSqliteDatabase) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SupportSqliteDatabase): SourceTag {
        // Column arguments: name, type, not-null flag, primary key position, default value, created-from marker
        val _columnsPushNotifications: MutableMap<String, TableColumn> = mutableMapOf("id" to TableColumn("id", "INTEGER", true, 1, null, 1), "title" to TableColumn("title", "TEXT", false, 0, null, 1), "body" to TableColumn("body", "TEXT", false, 0, null, 1), "created_at" to TableColumn("created_at", "INTEGER", false, 0, null, 1), "read_at" to TableColumn("read_at", "INTEGER", false, 0, null, 1), "redirect_link" to TableColumn("redirect_link", "TEXT", false, 0, null, 1), "country_mask" to TableColumn("country_mask", "TEXT", false, 0, null, 1), "user_id" to TableColumn("user_id", "INTEGER", false, 0, null, 1))
        // Empty foreign key and index sets make validation expect the table to have none, so any
        // index present in the database fails the check.
        val _foreignKeysPushNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushNotifications: TableInfo = TableInfo("push_notifications", _columnsPushNotifications, _foreignKeysPushNotifications, _indicesPushNotifications)
        val _existingPushNotifications: TableInfo = TableInfo.read(connection, "push_notifications")
        // Any difference gives an invalid result whose message prints both table descriptions, and
        // matching tables give a valid result with no message.
        if (!_infoPushNotifications.equals(_existingPushNotifications)) {
            return SourceTag(false,
                    "push_notifications(com.renneno.ecommerce.data.db.entities.PushNotification).\n"
                            + " Expected:\n" + _infoPushNotifications + "\n" + " Found:\n" +
                            _existingPushNotifications)
        }
        return SourceTag(true, null)
    }
}
