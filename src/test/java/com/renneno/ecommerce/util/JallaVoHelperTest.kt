/*
 * Tests JallaVoHelper against a local Backend that records every request the JallaVo SDK sends,
 * and reads back the bodies posted to /tracking/subscribers to see which push project the device
 * joined. setUp builds a fresh backend, Retrofit client and repositories for every test, and
 * tearDown closes the backend. It also makes the test's JallaVo the JallaVo.i singleton, so the
 * helper and the test observe the same instance. The three tests cover the one-time migration, a
 * language switch, and a click on a push from another project.
 */
package com.renneno.ecommerce.util

import android.content.Intent
import app.cart5.AppPreferences
import app.core.RegionConfig
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** The push projects of AppInfo's countries, as JallaVoHelper switches them (the SDK stand-in posts to /tracking/). */
@RunWith(RobolectricTestRunner::class)
class JallaVoHelperTest {
    /**
     * Started anew in setUp for each test, so the recorded requests begin empty every time.
     */
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    private val prefs = AppPreferences(moshi, context.getSharedPreferences("push-test", 0))
    private lateinit var jallaVo: JallaVo
    private lateinit var helper: JallaVoHelper

    @Before
    fun setUp() {
        backend = Backend.start()
        // Retrofit rejects a base URL that does not end in a slash, hence the appended "/".
        val retrofit = Retrofit.Builder().baseUrl("${backend.url}/").addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        // The device starts on project "pl", and the later assertions on jallaVo.c read the
        // project it has been switched to.
        jallaVo = JallaVo(context, "pl").also { JallaVo.i = it }
        helper = JallaVoHelper(jallaVo, prefs,
            AccountRepository(context, retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
                prefs, appInfo, Dispatchers.IO),
            StoreRepository(retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java), prefs),
            RegionConfig(appInfo, prefs), appInfo, CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Keeps the recorded requests in order and returns each subscription body's project, so
     * listOf("ro") means exactly one subscription was sent.
     */
    private fun subscribedProjects() = backend.list("collected").map { it as Map<*, *> }
        .filter { it["path"] == "/tracking/subscribers" }.map { (it["body"] as Map<*, *>)["project"] }

    @Test
    fun aGuestWhoSawANotificationIsSubscribedByTheMigration() = runBlocking {
        // commit writes synchronously, so the flag is stored before the migration reads it.
        prefs.preferences.edit().putBoolean("notification_shown", true).commit()
        helper.migrateFromDragoniteToPPGo()
        assertEquals(listOf("pl"), subscribedProjects())
        // The default of false makes the assertion fail if the migration never stored its flag.
        assertEquals(true, prefs.preferences.getBoolean("ppgo_migrated", false))
    }

    @Test
    fun languageSwitchMovesTheDeviceToThatCountrysProject() = runBlocking {
        helper.updateLanguageProject("ro")
        assertEquals("ro", jallaVo.c)
        assertEquals(listOf("ro"), subscribedProjects())

        // A language no country has leaves the project as it is.
        helper.updateLanguageProject("xx")
        // After "xx" the project stays "ro"; no extra subscription is checked here.
        assertEquals("ro", jallaVo.c)
    }

    @Test
    fun clickOnAnotherCountrysPushBringsTheDeviceBackToTheAppLanguagesProject() {
        prefs.setAppLanguage("sk")
        // A click whose project is "unknown" starts no job, which the null pendingJob confirms.
        helper.handleNotificationClick(Intent().putExtra("project", "unknown").putExtra("subscriber", "s-1"))
        assertNull(helper.pendingJob)

        helper.handleNotificationClick(Intent().putExtra("project", "lt").putExtra("subscriber", "s-1"))
        // The click's work runs in the helper's scope, so the test joins it before asserting; the
        // !! fails the test if no job was started.
        runBlocking { helper.pendingJob!!.join() }
        // The app language set earlier ("sk") wins over the clicked push's "lt".
        assertEquals("sk", jallaVo.c)
        assertEquals(listOf("sk"), subscribedProjects())
    }
}
