/*
 * Wraps the AppsFlyer SDK for Polish and Romanian app languages only: initAppsFlyer starts it,
 * setTrackingConsent switches advertising identifiers on or off, and createInviteLink builds a
 * referral link. Consent lives in the shared preference "is_agree_apps_flyer", which both
 * initAppsFlyer and setTrackingConsent read, so a consent change made before start still takes
 * effect at init. Any other language leaves the SDK untouched.
 */
package app.core

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.ShareInviteHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import app.cart5.AppPreferences
import extensions.saveBoolean
import core.AppInfo as AppConfig
import timber.log.Timber

class AppsFlyerManager
    (
    val context: Context,
    val appInfo: AppConfig,
    val preferencesRepository: AppPreferences,
    val configManager: RegionConfig,
    val appsFlyer: AppsFlyerLib
) {
    var inviteLink: String? = null
    // Passed to init, so this one listener receives every attribution callback for the manager's
    // life.
    val conversionListener = AttributionListener()

    // Suspends until LinkResponseListener resumes the continuation with the generated link, and
    // returns null at once when no loyalty profile id is saved.
    suspend fun createInviteLink(): String? {
        val loyalty = this.preferencesRepository.getSavedLoyaltyData()
        val profileId = loyalty?.loyaltyProfile?.id
        if (profileId != null) {
            val ctx = context
            val generator = ShareInviteHelper.generateInviteUrl(ctx)
            // The loyalty profile id travels in the link as deep_link_sub2, so the inviting user
            // can be matched when the link is opened.
            generator.addParameter("deep_link_sub2", profileId)
            Timber.d("Link params:%s", generator.getUserParams().toString())
            return suspendCancellableCoroutine<String?> { cont ->
                generator.generateLink(ctx, LinkResponseListener(cont))
            }
        }
        return null
    }

    fun initAppsFlyer() {
        val info =
            this.appInfo
        // Outside pl and ro the method does nothing, so the SDK is never initialized or started
        // there.
        if (this.configManager.isPlOrRoLocale()) {
            val stopped = this.appsFlyer.isStopped()
            val ctx = this.context
            // A stopped SDK is resumed with stop(false) before init; otherwise it would stay
            // stopped after start.
            if (stopped) {
                this.appsFlyer.stop(false, ctx)
            }
            this.appsFlyer.init(
                info.appsFlyerKey,
                conversionListener, ctx
            )
            this.appsFlyer.setDebugLog(false)
            this.appsFlyer.setAppInviteOneLink(if (info.featureEnabled) "ONELINK_TEMPLATE_ID_A" else "ONELINK_TEMPLATE_ID_B")
            val userId = this.preferencesRepository.getUserId()
            if (userId != null) {
                this.appsFlyer.setCustomerIdAndLogSession(userId.toString(), ctx)
            }
            // The flag defaults to false, so identifiers are disabled until the user has agreed;
            // stored true gives setDisableAdvertisingIdentifiers(false).
            this.appsFlyer.setDisableAdvertisingIdentifiers(
                !this.preferencesRepository.preferences.getBoolean(
                    "is_agree_apps_flyer",
                    false
                )
            )
            this.appsFlyer.start(ctx, info.appsFlyerKey)
        }
    }

    // Acts only when the language is pl or ro and agree differs from the stored flag: with stored
    // false and agree true it saves true, logs the session for a known user and enables
    // identifiers; repeating the same value does nothing.
    fun setTrackingConsent(agree: Boolean) {
        if (this.configManager.isPlOrRoLocale() && this.preferencesRepository.preferences.getBoolean(
                "is_agree_apps_flyer",
                false
            ) != agree
        ) {
            this.preferencesRepository.preferences.saveBoolean("is_agree_apps_flyer", agree)
            if (agree) {
                val userId = this.preferencesRepository.getUserId()
                if (userId != null) {
                    this.appsFlyer.setCustomerIdAndLogSession(userId.toString(), this.context)
                }
                this.appsFlyer.setDisableAdvertisingIdentifiers(false)
            } else {
                this.appsFlyer.setDisableAdvertisingIdentifiers(true)
            }
        }
    }
}
