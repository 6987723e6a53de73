/*
 * Persists UserDataPreferences as Moshi JSON under one SharedPreferences key, rebuilding the
 * adapter on each read and write.
 */
package app.cart5

import com.squareup.moshi.Moshi
import android.content.SharedPreferences
import androidx.core.content.edit
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.api.models.UserDataPreferencesJsonAdapter

class UserDataPreferencesStore(
    val moshi: Moshi, val preferences: SharedPreferences
) {
    /**
     * A missing key or JSON that parses to null yields a default UserDataPreferences().
     */
    fun getUserDataPreferences(): UserDataPreferences =
        preferences.getString("user_data_preferences", null)?.let { stringValue ->
            UserDataPreferencesJsonAdapter(moshi).fromJson(stringValue)
        } ?: UserDataPreferences()

    fun setUserDataPreferences(value: UserDataPreferences?) =
        preferences.edit {
            // Writing null removes the key, so the next read returns the default.
            putString(
                "user_data_preferences",
                value?.let { nonNullValue ->
                    UserDataPreferencesJsonAdapter(moshi).toJson(nonNullValue)
                })
        }
}
