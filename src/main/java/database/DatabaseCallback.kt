package database

import androidx.room.RoomDatabase
import app.cart5.AppPreferences

/** The database's Room callback; it is given the preferences repository. */
class DatabaseCallback(val preferencesRepository: AppPreferences) : RoomDatabase.Callback()
