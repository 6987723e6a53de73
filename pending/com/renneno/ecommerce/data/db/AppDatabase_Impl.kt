package com.renneno.ecommerce.data.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ce.p0_2
import dao.PushNotificationDao
import dao.PushNotificationDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass
import database.PushNotificationSchemaCallback

public class AppDatabase_Impl : AppDatabase() {
    /**
     * The DAO is built once, on first request, and reused afterwards.
     */
    private val lazyDao: Lazy<PushNotificationDao> = lazy {
        PushNotificationDao_Impl(this)
    }

    /**
     * No automatic migrations are declared, so an empty list is returned.
     */
    public override fun d(autoMigrationSpecs: LinkedHashMap<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // Only the push_notifications table is tracked for change notices; no shadow tables or
        // views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_notifications")
    }

    public override fun f(): p0_2 = PushNotificationSchemaCallback(this)

    /**
     * No auto-migration specs are needed, matching the empty list above.
     */
    public override fun k(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(PushNotificationDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun pushNotificationDao(): PushNotificationDao = lazyDao.value
}
