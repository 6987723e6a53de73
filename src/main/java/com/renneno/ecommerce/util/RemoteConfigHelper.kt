package com.renneno.ecommerce.util

import android.annotation.SuppressLint
import core.AppInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await

@SuppressLint("DefaultLocale")
class RemoteConfigHelper(
    private val appInfo: AppInfo,
) {
    private val remoteConfig: Lazy<FirebaseRemoteConfig> = lazy {
        //Fetching a FirebaseRemoteConfig instance
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Minimum fetch interval of 3 seconds
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            minimumFetchIntervalInSeconds = 3
        }.build()

        // This runs asynchronously and is not awaited before defaults are set.
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig
    }

    init {

        // Setting the in-app defaults on the RemoteConfigObject
        val defaults = RemoteConfigDefaults.values()
            .map { default -> default.name.lowercase() to default.defaultValue }
            .toMap()

        // This call forces the lazy instance to be created during construction, so the config is
        // never deferred past the helper's creation.
        getRemoteConfig().setDefaultsAsync(defaults)
    }

    private fun getRemoteConfig() = remoteConfig.value

    fun landingPagesPageSize(): Int =
        getRemoteConfig().getLong(RemoteConfigDefaults.LANDING_PAGES_PAGE_SIZE.name.lowercase()).toInt()

    /** Fetches and activates the remote values; the library skips the fetch while the last one is newer than the minimum interval. */
    suspend fun fetchIfOld() {
        getRemoteConfig().fetchAndActivate().await()
    }
}
