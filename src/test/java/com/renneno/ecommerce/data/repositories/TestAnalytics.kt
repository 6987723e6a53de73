/*
 * Builds a full Analytics object for tests whose repositories log events. It uses the caller's
 * Context, Moshi, preferences and Retrofit for every provider it creates. The Facebook SDK is
 * configured and initialized first, and the providers and helpers are built after it. One
 * coroutine scope and one helper instance are shared between Analytics and
 * InternalAnalyticsProvider. Each call builds fresh instances, so two tests share only what their
 * callers pass in.
 */
package com.renneno.ecommerce.data.repositories

import android.content.Context
import android.content.SharedPreferences
import app.analytics3.AnalyticsHolder
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import app.core.RegionConfig
import app.core.RxSchedulers
import app.network.api.AnalyticsApi
import app.network.api.EcommerceApiService
import app.network.api.FacebookEventApi
import app.network.api.RenneNoApi
import app.push.AppsFlyerTracker
import app.push.FirebaseTracker
import app.push.PushTagSync
import app.wishlist2.SharedPrefsEventCache
import com.facebook.FacebookSdk
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.providers.FacebookAppEventsAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.QuarticOnAnalyticsProvider
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.ServicesHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import referrer.InstallReferrerManager
import retrofit2.Retrofit

/** Analytics with its providers, built as the app's graph builds it (AnalyticsTest's graph), for repositories that log. */
fun testAnalytics(context: Context, moshi: Moshi, sharedPrefs: SharedPreferences, prefs: AppPreferences, retrofit: Retrofit): Analytics {
    // The application ID and client token are set before sdkInitialize, so the SDK has both when
    // it initializes.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    val appInfo = AppInfo(context)
    val ecommerce = retrofit.create(EcommerceApiService::class.java)
    val renneNo = retrofit.create(RenneNoApi::class.java)
    val jallaVo = JallaVo(context)
    val userData = UserDataPreferencesStore(moshi, sharedPrefs)
    // With SupervisorJob, a failing child coroutine does not cancel the scope or its other
    // children.
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // This single helper instance goes to both Analytics and InternalAnalyticsProvider, so both
    // see the same state.
    val jallaVoHelper = JallaVoHelper(jallaVo, prefs, AccountRepository(context, ecommerce, renneNo, prefs, appInfo, Dispatchers.IO),
        StoreRepository(ecommerce, renneNo, prefs), RegionConfig(appInfo, prefs), appInfo, appScope)
    // The arguments are positional and follow the Analytics constructor. Analytics gets both
    // appScope, which runs on IO, and Dispatchers.Default.
    return Analytics(appScope, Dispatchers.Default, PushTagSync(jallaVo), jallaVoHelper,
        FacebookAppEventsAnalyticsProvider(AnalyticsHolder(context), retrofit.create(FacebookEventApi::class.java), appInfo,
            prefs, userData, ServicesHelper(context, Dispatchers.IO), context),
        FirebaseTracker(context, prefs), QuarticOnAnalyticsProvider(renneNo, appInfo, RxSchedulers()),
        InternalAnalyticsProvider(appInfo, jallaVoHelper, prefs, retrofit.create(AnalyticsApi::class.java),
            SharedPrefsEventCache(moshi, sharedPrefs), userData),
        AppsFlyerTracker(context, prefs, RegionConfig(appInfo, prefs), appInfo), prefs, InstallReferrerManager(context))
}
