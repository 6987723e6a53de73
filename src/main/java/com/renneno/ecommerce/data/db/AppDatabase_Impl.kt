/*
 * Concrete Room database backed by a single push_notifications table. It gives Room no automatic
 * migrations, an invalidation tracker that watches only that table, and
 * PushNotificationSchemaCallback as the open delegate. The DAO is built lazily on first request
 * and reused afterwards.
 */
package com.renneno.ecommerce.data.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import dao.PushNotificationDao
import dao.PushNotificationDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass
import database.PushNotificationSchemaCallback

public class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first pushNotificationDao call and then reused; lazy's default synchronized
     * mode gives concurrent first callers the same instance.
     */
    private val lazyDao: Lazy<PushNotificationDao> = lazy {
        PushNotificationDao_Impl(this)
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // No automatic migrations are defined, so the list is empty whatever specs are passed in.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty and only push_notifications
        // is tracked.
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_notifications")
    }

    /**
     * Receives this database so that it can call initInvalidationTracker when the connection
     * opens.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate = PushNotificationSchemaCallback(this)

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // PushNotificationDao is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(PushNotificationDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun clearAllTables() {
        // The false flag tells Room that no foreign keys need handling while the single table is
        // cleared.
        super.performClear(false, "push_notifications")
    }

    /**
     * The open delegate (PushNotificationSchemaCallback) starts change tracking through this on every open.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Returns the same lazily built DAO on every call.
     */
    public override fun pushNotificationDao(): PushNotificationDao = lazyDao.value
}
