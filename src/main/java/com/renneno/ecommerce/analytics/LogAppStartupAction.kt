/*
 * Clears the first-launch analytics flag in shared preferences, so later reads treat the app as
 * already launched.
 */
package com.renneno.ecommerce.analytics

import android.content.SharedPreferences

class LogAppStartupAction(private val provider: Analytics) : Function0<Unit> {
    override fun invoke() {
        val editor: SharedPreferences.Editor = provider.preferencesRepository.preferences.edit()
        editor.putBoolean("is_first_launch_4f_analytics", false)
        // apply writes in the background and reports no failure, unlike commit.
        editor.apply()
    }
}
