package localdata

import android.content.Context
import chat.model.Credentials

/** Keeps the chat user's credentials per chat instance in the app's private preferences, so the user signs in again after a restart. */
class CredentialsLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("priledex_credentials", Context.MODE_PRIVATE)

    fun get(instanceId: String): Credentials? {
        val userId = preferences.getString("$instanceId.userId", null) ?: return null
        val password = preferences.getString("$instanceId.password", null) ?: return null
        return Credentials(userId, password)
    }

    fun set(instanceId: String, credentials: Credentials) {
        preferences.edit().putString("$instanceId.userId", credentials.userId).putString("$instanceId.password", credentials.password).apply()
    }

    fun remove(instanceId: String) {
        preferences.edit().remove("$instanceId.userId").remove("$instanceId.password").apply()
    }
}
