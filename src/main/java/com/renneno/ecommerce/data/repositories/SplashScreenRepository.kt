/*
 * Keeps a local copy of the server's splash screen. fetchSplashScreen starts a background fetch on
 * the app scope and stores only the first splash screen as Moshi JSON in its own Preferences
 * DataStore file. getSplashScreen decodes whatever was last stored, so a call made before any
 * fetch has finished sees the earlier value or null.
 */
package com.renneno.ecommerce.data.repositories

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.network.api.RenneNoApi as ApiService
import com.renneno.ecommerce.data.api.models.SplashScreen
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class SplashScreenRepository(
    private val moshi: Moshi,
    private val goodylabsService: ApiService,
    private val appScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
    private val context: Context,
) {
    private val splashScreenKey = stringPreferencesKey("splash_screen_data")

    private val dataStore = PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile("splash_screen") },
    )

    private val splashScreenAdapter by lazy { moshi.adapter(SplashScreen::class.java) }

    fun fetchSplashScreen() {
        appScope.launch(defaultDispatcher) {
            // Any network or storage failure is swallowed, leaving the previously cached value in
            // place.
            runCatching {
                val splashScreenResponse = goodylabsService.getSplashScreen().await()
                // When the response list is empty, firstOrNull passes null to the adapter, and the
                // entry is overwritten.
                dataStore.edit { it[splashScreenKey] = splashScreenAdapter.toJson(splashScreenResponse.splashScreens.firstOrNull()) }
            }
        }
    }

    suspend fun getSplashScreen() = withContext(defaultDispatcher) {
        // first() takes one snapshot of the store rather than following later updates. A missing
        // key yields null.
        dataStore.data.first()[splashScreenKey]?.let { splashScreenAdapter.fromJson(it) }
    }
}
