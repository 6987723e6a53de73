package com.renneno.ecommerce.util

import android.app.Application
import ai.priledex.PriledexSdk
import app.cart5.AppPreferences
import app.di.DependencyContainer
import app.core.RegionConfig
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The application's start of the chat: the SDK is configured for the server and the chat learns who the user is. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's own start would configure the same SDK singleton concurrently with this test.
@Config(application = Application::class)
class PriledexHelperStandInTest {
    private val backend = Backend.start()

    @After
    fun close() = backend.close()

    @Test
    fun appStartSignsTheUserIntoTheChatWithTheirMetadata() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(Moshi.Builder().add(ColorAdapter()).build(), app.getSharedPreferences("test", 0))
        prefs.setUserName("Anna Nowak"); prefs.setUserEmail("anna@example.com"); prefs.setAppLanguage("pl")

        val appInfo = AppInfo(app)
        val api = Retrofit.Builder().baseUrl("${backend.url}/").build()
        val jallaVoHelper = JallaVoHelper(JallaVo(app, "pl"), prefs, AccountRepository(app, api.create(EcommerceApiService::class.java),
            api.create(RenneNoApi::class.java), prefs, appInfo, Dispatchers.IO), StoreRepository(api.create(EcommerceApiService::class.java),
            api.create(RenneNoApi::class.java), prefs), RegionConfig(appInfo, prefs), appInfo, CoroutineScope(Dispatchers.IO))

        // The SDK is a process-wide singleton that earlier test classes' app starts have used: it starts here with a fresh container.
        PriledexSdk.initialize(app)
        PriledexSdk.dependencies = DependencyContainer(app)
        PriledexHelper(app, jallaVoHelper, appInfo, prefs, CoroutineScope(SupervisorJob()), Dispatchers.Default).initialize()

        val deadline = System.currentTimeMillis() + 30_000
        while (backend.list("chatMetadata").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val metadata = backend.list("chatMetadata").single()
        assertEquals(listOf("Anna Nowak", "pl", "anna@example.com"), listOf(metadata["name"], metadata["locale"], metadata["email"]))
    }
}
