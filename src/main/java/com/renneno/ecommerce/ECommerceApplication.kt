/*
 * Application entry point that, once Hilt has injected its fields in super.onCreate(), sets
 * analytics consent, logging and error hooks, picks a store on first launch, registers lifecycle
 * observers and a download notification channel. It also supplies Coil's singleton image loader
 * and the CameraX configuration, so the framework asks this class for both.
 */
package com.renneno.ecommerce

import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.camera.camera2.adapter.CameraSurfaceAdapter
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.HeartbeatTracker
import com.renneno.ecommerce.util.ServicesHelper
import com.renneno.ecommerce.util.PriledexHelper
import com.jallavo.sdk.JallaVo
import com.google.firebase.FirebaseApp as ConfigManager
import app.core.ActivityLifecycleLogger
import core.AppInfo as AppConfig
import app.core.AppsFlyerManager
import app.core.RemoteLogTree
import dagger.hilt.android.HiltAndroidApp
import errors.ErrorReporter
import io.reactivex.rxjava3.plugins.RxJavaPlugins as GlobalHooks
import javax.inject.Inject
import app.util2.DownloadNotificationHelper
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import timber.log.Timber

@HiltAndroidApp
open class ECommerceApplication :
    BaseECommerceApplication(),
    CameraXConfig.Provider,
    SingletonImageLoader.Factory {

    /**
     * Hands Coil the injected loader rather than building one, so the field must already be
     * injected when Coil first asks.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return imageLoader
    }

    @Inject lateinit var appInfo: AppConfig

    @Inject lateinit var preferencesRepository: AppPreferences

    // Injected only so that the SDK instance is created at startup.
    @Inject lateinit var jallaVo: JallaVo

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var appsFlyerHelper: AppsFlyerManager

    @Inject lateinit var servicesHelper: ServicesHelper

    @Inject lateinit var downloadNotificationHelper: DownloadNotificationHelper

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var priledexHelper: PriledexHelper

    @Inject lateinit var heartbeatTracker: HeartbeatTracker

    override fun onCreate() {
        super.onCreate()

        // Consent is forwarded only after the user accepted cookies; the two ad flags are read
        // from the analytics object's own preferences.
        if (preferencesRepository.isCookieConsent) {
            val adUserData = analytics.preferencesRepository.isCookieAdUserData
            val adPersonalizationSignals = analytics.preferencesRepository.isCookieAdPersonalizationSignals
            analytics.firebaseHuaweiAnalyticsProvider.setConsentStatus(adUserData, adPersonalizationSignals)
        }
        // Planted before the later steps so that their Timber logs, such as the store message
        // below, reach the remote tree.
        Timber.plant(RemoteLogTree.instance)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        // RxJava sends errors here that have no subscriber left to receive them.
        GlobalHooks.setErrorHandler(ErrorReporter(this))

        ConfigManager.initializeApp(this)
        // Runs only while no store code is saved, so a store chosen once is kept on later
        // launches.
        if (preferencesRepository.getAppStoreCode().isBlank()) {
            // The device language is matched against country codes; for example "de" with no "de"
            // entry in appInfo.countries gives language "pl" and store "default".
            val deviceCountryCode = Resources.getSystem().configuration.locales[0].language
            val appPackageCountry =
                appInfo.countries.firstOrNull { it.code == deviceCountryCode }

            preferencesRepository.apply {
                setAppLanguage(appPackageCountry?.code ?: "pl")
                setAppStoreCode(appPackageCountry?.storeCode ?: "default")
            }
            // The store name is logged only in the launch that first sets it.
            analytics.logAppStoreName(preferencesRepository.getAppStoreCode())
        }

        Timber.d("App initialized with store :${preferencesRepository.getAppStoreCode()}")

        // Firebase Messaging's callbacks that log a notification-opened activity (the class is package-private).
        registerActivityLifecycleCallbacks(
            Class.forName("com.google.firebase.messaging.FcmLifecycleCallbacks").getDeclaredConstructor()
                .apply { isAccessible = true }.newInstance() as ActivityLifecycleCallbacks
        )

        appsFlyerHelper.initAppsFlyer()

        val channelName =
            downloadNotificationHelper.context.getString(R.string.returns_download_notification_channel_name)
        // The id "download_channel" is what notifications must use to land in this channel;
        // recreating an existing channel on each start is allowed by Android.
        val channel = NotificationChannel("download_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT)
        // If the helper has no notification manager, no channel is created.
        downloadNotificationHelper.notificationManager?.createNotificationChannel(channel)

        priledexHelper.initialize()
        analytics.logAppStartup()

        // Lets the tracker receive foreground and background events for the whole process rather
        // than per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(heartbeatTracker)
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun getCameraXConfig(): CameraXConfig {
        val builder = CameraXConfig.Builder()
            .setCameraFactoryProvider(CameraFactoryProvider())
            .setDeviceSurfaceManagerProvider(::CameraSurfaceAdapter)
            .setUseCaseConfigFactoryProvider(::CameraUseCaseAdapter)
        // Forces CameraX to keep a repeating stream running, on top of the camera2 adapter
        // providers set above.
        builder.setRepeatingStreamForced(true)
        return builder.build()
    }
}
