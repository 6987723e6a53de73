package extensions

import android.content.SharedPreferences
import androidx.core.content.edit

/** Stores [value] under [key] at once (apply). */
fun SharedPreferences.saveString(key: String, value: String?) = edit { putString(key, value) }

/** Stores [value] under [key] at once (apply). */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
