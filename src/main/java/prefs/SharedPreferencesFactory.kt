package prefs

import android.content.Context
import android.content.SharedPreferences
import core.AppInfo

/**
 * Opens the app's preferences. The graph falls back to the plain "4f_fallback_prefs" file when
 * [createEncryptedPreferences] throws.
 */
class SharedPreferencesFactory(val context: Context, val appInfo: AppInfo) {
    /**
     * EncryptedSharedPreferences (androidx.security:security-crypto) is not in this build, so the
     * encrypted file cannot be opened: this throws and the caller uses the fallback file.
     */
    fun createEncryptedPreferences(): SharedPreferences =
        throw UnsupportedOperationException("EncryptedSharedPreferences is not available")
}
