package app.push

import android.content.Context
import app.core.AppConfig
import app.core.RegionConfig
import com.appsflyer.AppsFlyerLib
import newsletter.PreferencesRepository

class AppsFlyerTracker(
    val context: Context,
    val preferencesRepository: PreferencesRepository,
    private val configManager: RegionConfig,
    private val appInfo: AppConfig,
) {
    private val appsFlyer = AppsFlyerLib.getInstance()
    var initialized = false
    /**
     * Name of the country whose code equals the app language, or null when none matches.
     */
    fun getLocalizedValue(): String? =
        appInfo.countries.find { it.code == preferencesRepository.getAppLanguage() }?.name

}
