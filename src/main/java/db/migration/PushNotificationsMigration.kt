/*
 * A Room migration that rebuilds push_notifications from scratch: it drops the old table, then
 * recreates it with an autoincrement id and nullable columns.
 */
package db.migration

import androidx.room.migration.Migration as SchemaMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

class PushNotificationsMigration(
    startVersion: Int,
    endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Any existing rows are discarded, and this statement fails if the table does not exist.
        db.execSQL("DROP TABLE `push_notifications`")
        db.execSQL("CREATE TABLE `push_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `created_at` INTEGER, `read_at` INTEGER, `redirect_link` TEXT, `country_mask` TEXT)")
    }
}
