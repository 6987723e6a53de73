/*
 * Room database base class that exposes a single push notification DAO.
 */
package com.renneno.ecommerce.data.db

import androidx.room.RoomDatabase
import dao.PushNotificationDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun pushNotificationDao(): PushNotificationDao
}
