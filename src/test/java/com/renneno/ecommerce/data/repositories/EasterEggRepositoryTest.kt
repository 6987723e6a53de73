/*
 * Checks EasterEggRepository's offer flow against a MockWebServer with scripted answers instead of
 * the Backend. A collector waits on the coupons flow, fetchAndStart asks the server for the
 * current egg, and the collected value must be the egg that was served. After reset, a 404 answer
 * must leave the flow with no non-null value for two seconds. The preferences hold a token from
 * the start, so the repository acts for a signed-in user.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.core.RegionConfig
import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The easter-egg offer (EasterEggRepository, DependencyProvider's 6-argument shape) for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class EasterEggRepositoryTest {
    /**
     * The server starts while the instance is built, so its URL is ready for the Retrofit below.
     * tearDown closes it.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    private val sharedPrefs = context.getSharedPreferences("egg-test", 0)
    /**
     * A token is stored up front, and no sign-in request is made.
     */
    private val prefs = AppPreferences(moshi, sharedPrefs).apply { setAuthToken("token") }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi)).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val appInfo = AppInfo(context)
    /**
     * LoyaltyProgramRepository and the analytics helper use the same Retrofit and preferences, so
     * every request built here goes to this one server.
     */
    private val repository = EasterEggRepository(retrofit.create(RenneNoApi::class.java), prefs, RegionConfig(appInfo, prefs),
        LoyaltyProgramRepository(retrofit.create(EcommerceApiService::class.java), retrofit.create(LoyaltyApi::class.java),
            retrofit.create(RenneNoApi::class.java), moshi, testAnalytics(context, moshi, sharedPrefs, prefs, retrofit), prefs),
        CoroutineScope(SupervisorJob()), Dispatchers.IO)

    @After
    fun tearDown() = server.close()

    @Test
    fun theCurrentEggIsOfferedOnceAndA404OffersNothing() = runBlocking {
        // The answer for the first fetch is egg 5, with its delays and toast text.
        server.enqueue(MockResponse.Builder().code(200)
            .body("""{"easter_egg":{"id":5,"delay_in_seconds":60,"toast_delay_in_seconds":3,"toast_message":"Hi"}}""").build())
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on coupons when fetchAndStart runs. The 10 second timeout turns a missing offer
        // into a failure.
        val offered = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { repository.coupons.filterNotNull().first() } }
        repository.fetchAndStart()
        assertEquals(5, offered.await().id)
        // The query string is cut off, so only the path is checked.
        assertEquals("/v1/easter_eggs/current", server.takeRequest().target.substringBefore("?"))

        // The second collector takes the first non-null value, so the offer from the first round
        // has to be cleared before it starts.
        repository.reset()
        server.enqueue(MockResponse.Builder().code(404).body("""{"status":"error","message":"none"}""").build())
        // withTimeoutOrNull gives null when nothing non-null arrives within two seconds, and that
        // is what a 404 must produce.
        val none = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(2_000) { repository.coupons.filterNotNull().first() } }
        repository.fetchAndStart()
        assertNull(none.await())
    }
}
